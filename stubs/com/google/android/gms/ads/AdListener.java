/*
 * Stand-in for the ads SDK's AdListener, which no registry reached here serves (an ad service is
 * not rebuilt). Only the callbacks the app overrides; each does nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdClosed()
	{
	}
}
