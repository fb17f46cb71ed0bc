/*
 * Steps a zoom of an ImageViewTouchBase around a fixed focal point. Each run sets the scale
 * linearly from startScale according to elapsed time, and it reposts itself on animationHandler
 * until durationMs has passed.
 */
package com.mivorio.dev491517.app456451;

final class AnimatedZoomRunnable implements Runnable
{
	final float centerX;
	final float centerY;
	final float startScale;
	final float deltaScale;
	final long startTime;
	final float durationMs;

	final ImageViewTouchBase view;

	AnimatedZoomRunnable(ImageViewTouchBase imageViewTouchBase, final float durationMillis,
		final long startTimeMillis, final float startScaleValue, final float deltaScaleValue,
		final float focalPointX, final float focalPointY)
	{
		view = imageViewTouchBase;
		durationMs = durationMillis;
		startTime = startTimeMillis;
		startScale = startScaleValue;
		deltaScale = deltaScaleValue;
		centerX = focalPointX;
		centerY = focalPointY;
	}

	@Override
	public final void run()
	{
		long currentTime = System.currentTimeMillis();
		final float currentMs = Math.min(durationMs, (float) (currentTime - startTime));
		// deltaScale is a change per millisecond: startScale 1, deltaScale 0.005 and a 200 ms
		// duration end at scale 2.0.
		float scale = startScale + (deltaScale * currentMs);
		view.zoomTo(scale, centerX, centerY);

		if (currentMs < durationMs)
		{
			view.animationHandler.post(this);
		}
	}
}
