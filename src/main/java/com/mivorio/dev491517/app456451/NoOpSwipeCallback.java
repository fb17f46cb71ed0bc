/*
 * An AnimatedBanner subclass whose every hook declines: it never qualifies to show, supplies no
 * layout, and show returns false without touching the views.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSwipeCallback extends AnimatedBanner {

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		// Zero is never a valid resource id.
		return 0;
	}

	@Override
	protected final boolean onViewInflated(Activity activity, View view) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup rootView, SwipeDirection direction) {
		return false;
	}
}
