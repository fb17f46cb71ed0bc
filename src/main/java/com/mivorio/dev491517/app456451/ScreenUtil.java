/*
 * Decides whether a screen is small from its pixel height, taking metrics from the context it is
 * given.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {

	// True only when the display height is known and at most 500 pixels.
	public static boolean isSmallScreen(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		if (context != null) {
			// An activity reports its window's display; other contexts fall back to their
			// resources' metrics.
			if (context instanceof Activity) {
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			} else {
				final Resources resources = context.getResources();
				if (resources != null) {
					metrics = resources.getDisplayMetrics();
				}
			}
		}
		// With a null context the metrics stay empty with height zero, which would count as small,
		// so the context check comes first.
		return context != null && metrics != null && metrics.heightPixels <= 500;
	}
}
