/*
 * Uses one shared InterstitialHelper for the whole process. launch shows its ad and keeps the task
 * for after it closes, or else runs the task directly.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;

/**
 * Puts an interstitial ad between two screens when one is loaded
 */
final class LaunchHelper
{
	static final InterstitialHelper interstitial = new InterstitialHelper();

	/**
	 * Starts loading an interstitial unless one is loading or loaded already.
	 */
	static void prepare()
	{
		interstitial.load();
	}

	/**
	 * Shows a loaded interstitial and runs the task once it is closed; with none loaded the task
	 * runs at once.
	 */
	static void launch(Activity activity, StartActivityTask task)
	{
		if (!interstitial.show(task))
		{
			task.run();
		}
	}
}
