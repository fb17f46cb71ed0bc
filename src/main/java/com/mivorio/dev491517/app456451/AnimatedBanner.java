package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for all animated banners
 */
public abstract class AnimatedBanner
{
	private boolean animating = false;

	BannerHost host;
	boolean shown = false;

	// called with the freshly inflated banner view, before it is added to the parent
	protected abstract boolean onViewInflated(Activity activity, View inflatedView);

	protected abstract int getLayoutId();

	protected void onAttach(Activity activity)
	{
	}

	protected void onStart(Activity activity)
	{
		// nothing by default
	}

	protected void onStop(Activity activity)
	{
		// nothing by default
	}

	protected abstract boolean canShow();

	/**
	 * Adds a new banner to parentLayout and returns true only if one was inflated and added. It
	 * returns false if the activity or parent is null, canShow() is false, inflation yields no
	 * view or onViewInflated returns false.
	 */
	public boolean show(final Activity showOnActivity, final ViewGroup parentLayout, SwipeDirection swipeIn)
	{
		boolean success = false;

		if (showOnActivity != null && parentLayout != null)
		{
			LayoutInflater inflater = showOnActivity.getLayoutInflater();
			final int layoutId = getLayoutId();
			View bannerView = null;

			if (canShow() && inflater != null)
			{
				bannerView = inflater.inflate(layoutId, null);

				if (bannerView != null)
				{
					// The banner is prepared here, before addView, so it is complete by the time
					// it is attached; one that the hook cannot fill is not added.
					if (!onViewInflated(showOnActivity, bannerView))
					{
						bannerView = null;
					}
				}
			}

			if (bannerView != null)
			{
				// now add the view to the layout
				parentLayout.addView(bannerView);

				// schedule the banner to slide out again
				switch (swipeIn)
				{
					case UP:
					{
						// The banner is only scheduled to slide away on small screens. On other
						// screens it stays.
						if (ScreenUtil.isSmallScreen(showOnActivity))
						{
							Handler handler = new Handler();

							// Slides the banner from its place to one full banner height above it
							// (-1.0 of its own height). The slide takes 500 ms and starts after
							// 20000 ms.
							TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
								-1.00f);

							animate.setDuration(500);

							animate.setInterpolator(new AccelerateInterpolator(1.0f));

							animate.setAnimationListener(new ViewHideListener(bannerView));

							// After 20 seconds y'all are poot outta here
							handler.postDelayed(new DelayedAnimationStarter(bannerView, animate), 20000);
						}

						break;
					}
					case DOWN:
					{
						if (ScreenUtil.isSmallScreen(showOnActivity))
						{
							Handler handler = new Handler();

							// Same as UP, but towards +1.0, one full banner height below.
							TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
								1.00f);

							animate.setDuration(500);

							animate.setInterpolator(new AccelerateInterpolator(1.0f));

							animate.setAnimationListener(new ViewHideListener(bannerView));

							// After 20 seconds y'all are poot outta here
							handler.postDelayed(new DelayedAnimationStarter(bannerView, animate), 20000);
						}
						break;
					}
					// Any other direction leaves the banner in place with no timed slide.
					default:
						break;
				}

				success = true;
			}
		}

		return success;
	}
}
