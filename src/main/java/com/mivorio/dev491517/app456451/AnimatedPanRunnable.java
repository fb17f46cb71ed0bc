/*
 * Animates a pan of an ImageViewTouchBase toward a target offset over 500 ms with a cubic
 * ease-out. It reposts itself on the view's animationHandler until the time is up. It then scrolls
 * by the center correction that getCenter reports, if that correction is nonzero. Each frame moves
 * the image only by the change since the previous frame.
 */
package com.mivorio.dev491517.app456451;

import android.graphics.RectF;

final class AnimatedPanRunnable implements Runnable
{
	// "delta" panning value accumulators used when animating between two sets of values
	float lastX, lastY;
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;

	AnimatedPanRunnable(ImageViewTouchBase imageViewTouchBase, final long startTimeInMillis,
		final float targetOffsetX, final float targetOffsetY)
	{
		view = imageViewTouchBase;
		duration = 500.0f;
		startTime = startTimeInMillis;
		targetX = targetOffsetX;
		targetY = targetOffsetY;
		lastX = 0;
		lastY = 0;
	}

	@Override
	public final void run()
	{
		long currentTime = System.currentTimeMillis();
		// Elapsed time is clamped so the last frame lands exactly on the target: a frame firing at
		// 530 ms uses 500, and easeOutCubic then returns the full target.
		final float currentMs = Math.min(duration, (float) (currentTime - startTime));

		float newX = Easing.easeOutCubic(currentMs, targetX, duration);
		float newY = Easing.easeOutCubic(currentMs, targetY, duration);

		// Panning by the difference keeps the total move equal to the eased value, for example
		// 0.875 of the target by 250 ms and the remaining 0.125 by 500 ms.
		view.panImageBy(
			newX - lastX,
			newY - lastY);

		lastX = newX;
		lastY = newY;

		if (currentMs < duration)
		{
			view.animationHandler.post(this);
		}
		else
		{
			RectF centerRect = view.getCenter();

			if (centerRect.left != 0 || centerRect.top != 0)
			{
				view.scrollImageBy(
					centerRect.left,
					centerRect.top);
			}
		}
	}
}
