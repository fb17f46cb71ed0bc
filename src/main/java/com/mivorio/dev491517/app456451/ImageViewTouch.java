/*
 * Feeds every touch event to a ScaleGestureDetector first, whose steps go through an
 * ImageZoomListener, and then to a GestureDetector driven by ImageGestureListener. The view always
 * consumes the event. Zoom and pan animations are posted as runnables on the base class's handler.
 * AnimatedZoomRunnable gets the start time, the start scale and a per-millisecond rate of change,
 * and AnimatedPanRunnable gets the start time and the total distance. canScrollHorizontally
 * reports the photo's edges to a surrounding pager.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Photo view that zooms on pinch and double tap, pans on drag and glides on fling
 */
public class ImageViewTouch extends ImageViewTouchBase
{
	/**
	 * The zoom that pinch steps multiply and double taps set.
	 */
	float scaleFactor = 1.0f;
	/**
	 * Set by a pinch; a long press is not reported until the next gesture starts.
	 */
	boolean isScaling = false;
	/**
	 * 1 once the user has pinched.
	 */
	int zoomState = 0;

	final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		final ZoomListener zoomListener = new ImageZoomListener(this);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				return zoomListener.onZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			}
		});
		// a double tap zooms in steps; a double tap and drag would zoom as well
		scaleDetector.setQuickScaleEnabled(false);
		gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
	}

	/**
	 * Called after a long press was handed to the view's long click listener.
	 */
	static void notifyLongPress()
	{
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			// Reset on the down event before either detector sees it, so each gesture starts
			// unscaled and only a pinch within it sets the flag again.
			isScaling = false;
		}

		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always true, so the view keeps receiving the rest of every gesture, even one neither
		// detector acts on.
		return true;
	}

	/**
	 * A double tap zooms a photo shown at its fitted size (or smaller) in to twice that, and brings
	 * a zoomed one back.
	 */
	float computeDoubleTapScale(float currentScale, float maxZoom)
	{
		// The 1.05 margin counts a scale that drifted just above 1 as fitted: at 1.03 a double tap
		// goes to 2 (or to maxZoom if that is lower), and at 1.5 it returns to 1.
		return currentScale > 1.05f ? 1.0f : Math.min(2.0f, maxZoom);
	}

	void zoomToAnimated(float scale, float centerX, float centerY, float durationMs)
	{
		float startScale = getScale();
		// The rate is scale units per millisecond: going from 1 to 2 over 200 ms gives (2 - 1) /
		// 200 = 0.005.
		animationHandler.post(new AnimatedZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale,
			(scale - startScale) / durationMs, centerX, centerY));
	}

	void flingImageBy(float dx, float dy)
	{
		animationHandler.post(new AnimatedPanRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * True while the zoomed photo has room to pan towards that side, so a pager around it turns the
	 * page only from the photo's edge.
	 */
	@Override
	public boolean canScrollHorizontally(int direction)
	{
		RectF rect = getBitmapRect();
		EdgeSide reached = EdgeSide.NONE;

		// With no bitmap, the left case is taken for either direction, so the method returns
		// false. The half-pixel tolerance treats a left edge at -0.3 as already at the view's
		// edge.
		if (rect == null || (direction < 0 && rect.left >= -0.5f))
		{
			reached = EdgeSide.LEFT;
		}
		else if (direction > 0 && rect.right <= getWidth() + 0.5f)
		{
			reached = EdgeSide.RIGHT;
		}

		// A direction of 0 matches neither branch, so it returns true whenever a bitmap exists.
		return reached == EdgeSide.NONE;
	}
}
