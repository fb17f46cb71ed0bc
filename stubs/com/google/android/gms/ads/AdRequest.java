/*
 * Stand-in for the ads SDK's AdRequest, which no registry reached here serves (an ad service is
 * not rebuilt). It carries nothing but the no-fill error code.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
	/** The ad server had no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
