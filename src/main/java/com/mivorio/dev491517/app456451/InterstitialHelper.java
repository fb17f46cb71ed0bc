/*
 * Owns at most one InterstitialAd. load creates and requests one only when none exists, none is
 * loading and a context is set, and an InterstitialAdListener reports back through onLoadFinished,
 * onLoadFailed and onClosed. show displays a loaded ad and parks a task, which onClosed runs once.
 */
package com.mivorio.dev491517.app456451;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial ad at a time and shows it before a launch
 */
final class InterstitialHelper extends InterstitialHelperBase
{
	/**
	 * The ad being loaded or loaded; null when there is none.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Stops load from starting a second request while one is in flight; onLoadFinished clears it.
	 */
	boolean loading = false;
	/**
	 * Runs once the shown ad is closed.
	 */
	private Runnable waitingTask;

	void load()
	{
		if (!loading && interstitialAd == null && context != null)
		{
			loading = true;
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdListener(new InterstitialAdListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Shows the ad if it is loaded and keeps the task until the ad closes. Returns false, keeping
	 * nothing, when no ad is ready.
	 */
	boolean show(Runnable task)
	{
		if (interstitialAd == null || !interstitialAd.isLoaded())
		{
			return false;
		}
		waitingTask = task;
		interstitialAd.show();
		return true;
	}

	void onLoadFinished()
	{
		loading = false;
	}

	/**
	 * The listener has dropped the ad already, so the next load() asks for a new one.
	 */
	void onLoadFailed()
	{
	}

	void onClosed()
	{
		// Taken and cleared before running, so a second close runs nothing.
		Runnable task = waitingTask;
		waitingTask = null;

		if (task != null)
		{
			task.run();
		}
	}
}
