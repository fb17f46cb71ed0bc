/*
 * A Runnable that captures an activity and an intent and calls startActivity when run, so the
 * start can happen at once or after an ad closes.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity from another one when run, so a launch can wait for an interstitial
 */
final class StartActivityTask implements Runnable
{
	final Activity activity;
	final Intent intent;

	StartActivityTask(Activity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run()
	{
		activity.startActivity(intent);
	}
}
