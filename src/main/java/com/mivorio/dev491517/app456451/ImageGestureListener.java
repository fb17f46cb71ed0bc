package com.mivorio.dev491517.app456451;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles double tap, fling, scroll, long press and single tap gestures on an ImageViewTouch.
 */
final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ImageViewTouch touchView;

	ImageGestureListener(ImageViewTouch imageViewTouch)
	{
		touchView = imageViewTouch;
	}

	/**
	 * The target scale is clamped to the range 0.9 to getMaxZoom(). The zoom is animated over 200
	 * ms around the tap point.
	 */
	@Override
	public final boolean onDoubleTap(MotionEvent motionEvent)
	{
		float currentScale = touchView.getScale();
		float targetScale = touchView.computeDoubleTapScale(currentScale, touchView.getMaxZoom());
		targetScale = Math.min(touchView.getMaxZoom(), Math.max(targetScale, 0.9f));
		touchView.scaleFactor = targetScale;
		touchView.zoomToAnimated(touchView.scaleFactor, motionEvent.getX(), motionEvent.getY(), 200.0f);
		touchView.invalidate();
		return super.onDoubleTap(motionEvent);
	}

	/**
	 * Flings are ignored during multi-touch or while a scale gesture runs. Velocity is cut to a
	 * third, e.g. 3000 px/s pans as 1000.
	 */
	@Override
	public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY)
	{
		if (motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1
			|| touchView.scaleDetector.isInProgress())
		{
			return false;
		}

		touchView.flingImageBy(velocityX / 3.0f, velocityY / 3.0f);
		touchView.invalidate();
		return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
	}

	/**
	 * A long press that comes during a zoom is not reported.
	 */
	@Override
	public final void onLongPress(MotionEvent motionEvent)
	{
		super.onLongPress(motionEvent);
		if (!touchView.isScaling)
		{
			touchView.performLongClick();
			ImageViewTouch.notifyLongPress();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY)
	{
		// Skip processing touch input in any of the following cases:
		// A) either event is missing
		// B) more than one pointer is down
		// C) There is a scale gesture in progress
		// D) We are at 100% normal zoom and would pan due to having a down-drag
		// gesture, but that would not actually pan anything given that the
		// zoomed-image-to-view ratio is exactly one.
		if (motionEvent == null || motionEvent2 == null)
		{
			return false;
		}

		if ((motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1)
			|| touchView.scaleDetector.isInProgress() || touchView.getScale() == 1.0f)
		{
			return false;
		}

		touchView.scrollImageBy(-distanceX, -distanceY);
		touchView.invalidate();
		return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
	}

	/**
	 * The view's click handler takes precedence. The default handling only runs when performClick
	 * returns false.
	 */
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e)
	{
		return touchView.performClick() ? true : super.onSingleTapConfirmed(e);
	}
}
