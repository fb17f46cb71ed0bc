/*
 * Stand-in for the ads SDK's InterstitialAd, which no registry reached here serves (an ad service
 * is not rebuilt). It never fills: every load answers "no fill" on the main looper, so nothing is
 * ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	/**
	 * No ad unit ID is needed here. The SDK throws if none has been set.
	 */
	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
