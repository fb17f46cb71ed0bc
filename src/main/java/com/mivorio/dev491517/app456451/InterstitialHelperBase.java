/*
 * A single static Context shared by every helper; load() makes no ad while it is null.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;

/**
 * Holds the context interstitial ads are made with. The screens set it when they are created; it
 * is cleared when an ad closes.
 */
abstract class InterstitialHelperBase
{
	static Context context;
}
