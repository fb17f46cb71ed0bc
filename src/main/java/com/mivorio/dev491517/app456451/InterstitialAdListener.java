/*
 * Passes ad events to the InterstitialHelper: either load outcome ends loading; a failure or close
 * also drops the helper's ad, and closing clears the shared static context.
 */
package com.mivorio.dev491517.app456451;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial ad listener
 *
 */
final class InterstitialAdListener extends AdListener
{
  /**
   * Helper object
   */
  final InterstitialHelper helper;

  /**
   * Constructor
   *
   * @param helper helper object
   */
  InterstitialAdListener(InterstitialHelper helper)
  {
    this.helper = helper;
  }

  @Override public void onAdLoaded()
  {
    helper.onLoadFinished();
  }

  @Override public void onAdFailedToLoad(int errorCode)
  {
    helper.onLoadFinished();
    // Dropped before onLoadFailed runs, so that hook sees no ad.
    helper.interstitialAd = null;
    helper.onLoadFailed();
  }

  @Override
  public void onAdClosed()
  {
    helper.interstitialAd = null;
    InterstitialHelperBase.context = null;
    helper.onClosed();
  }
}
