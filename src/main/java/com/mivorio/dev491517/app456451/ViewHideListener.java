/*
 * An AnimationListener that acts only when the animation ends, setting its view to GONE so it no
 * longer takes space; start and repeat do nothing.
 */
package com.mivorio.dev491517.app456451;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view once its slide-out animation ends
 */
final class ViewHideListener implements Animation.AnimationListener
{
	final View view;

	ViewHideListener(View view)
	{
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}
}
