/*
 * Measures a two-finger gesture between consecutive touch events. updateFromEvent copies the new
 * event and compares it with prevEvent to get the pointer-to-pointer vectors, the midpoint focus,
 * the elapsed time and the summed pressure. Span lengths are computed lazily and cached until the
 * next update, with -1 meaning not yet computed. reset recycles both held events and clears the
 * flags. The caller must set prevEvent before updateFromEvent, and both events need at least two
 * pointers.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks two-pointer touch events to compute spans, focus point and pressure.
 */
public final class MultiTouchTracker
{
	private MotionEvent currEvent;
	ScaleListener listener;
	float edgeSlop;

	private float currSpan;
	float prevSpan;
	private float prevSpanLength;
	MotionEvent prevEvent;

	// pointer deltas of the previous and the current event
	private float prevDeltaX;
	private float prevDeltaY;
	private float currDeltaX;
	private float currDeltaY;

	long timeDelta;

	float focusX;
	float focusY;

	float currPressure;
	float prevPressure;

	float spanXDelta;
	float spanYDelta;

	boolean inProgress;
	Context context;

	boolean handled;

	static float getMotionX(MotionEvent motionEvent)
	{
		return ((motionEvent.getX() - motionEvent.getRawX()) + motionEvent.getX(1));
	}

	static float getMotionY(MotionEvent motionEvent)
	{
		return ((motionEvent.getY() - motionEvent.getRawY()) + motionEvent.getY(1));
	}

	public MultiTouchTracker(Context context, ScaleListener scaleListener)
	{
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		this.context = context;
		listener = scaleListener;
		// The edge slop is scaled to the screen density by ViewConfiguration.
		edgeSlop = viewConfiguration.getScaledEdgeSlop();
	}

	final void reset()
	{
		if (prevEvent != null)
		{
			prevEvent.recycle();
			prevEvent = null;
		}
		if (currEvent != null)
		{
			currEvent.recycle();
			currEvent = null;
		}
		handled = false;
		inProgress = false;
	}

	/**
	 * Example: pointers 30 apart in X and 40 in Y give a span of 50, which is returned from the
	 * cache until updateFromEvent sets it back to -1.
	 */
	public final float getCurrentSpan()
	{
		if (currSpan == -1.0f)
		{
			float currSpanX = currDeltaX;
			float currSpanY = currDeltaY;
			currSpan = (float) Math.sqrt(currSpanX * currSpanX + currSpanY * currSpanY);
		}
		return currSpan;
	}

	/**
	 * Same lazy length as getCurrentSpan, taken from the previous event's pointer vector.
	 */
	public final float getPreviousSpan()
	{
		if (prevSpanLength == -1.0f)
		{
			float prevSpanX = prevDeltaX;
			float prevSpanY = prevDeltaY;
			prevSpanLength = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
		}
		return prevSpanLength;
	}

	final void updateFromEvent(MotionEvent event)
	{
		// keep a copy of the current event and reset the cached spans, they'll
		// be calculated on the fly if needed.
		if (currEvent != null)
		{
			currEvent.recycle();
		}

		// A copy is kept because the dispatched event can be recycled by the system afterwards;
		// the older copy is recycled first so pooled events are not leaked.
		currEvent = MotionEvent.obtain(event);
		currSpan = -1.0f;
		prevSpanLength = -1.0f;
		// prevSpan is reset along with the caches but is not computed in this class.
		prevSpan = -1.0f;

		// prevEvent is read without a null check, so it must already hold an event.
		MotionEvent prev = prevEvent;

		float x1 = prev.getX(0);
		float y1 = prev.getY(0);
		float x2 = prev.getX(1);
		float y2 = prev.getY(1);
		float x3 = event.getX(0);
		float y3 = event.getY(0);
		float x4 = event.getX(1);
		float y4 = event.getY(1);
		// x4 and y4 now hold the vector from pointer 0 to pointer 1; half of it added to pointer 0
		// gives the midpoint. Pointers at (100,200) and (300,400) give a delta of (200,200) and a
		// focus of (200,300).
		x4 -= x3;
		y4 -= y3;
		this.prevDeltaX = x2 - x1;
		this.prevDeltaY = y2 - y1;
		this.currDeltaX = x4;
		this.currDeltaY = y4;
		x4 *= 0.5f;
		y4 *= 0.5f;
		this.focusX = (x3 + x4);
		this.focusY = (y3 + y4);
		this.timeDelta = (event.getEventTime() - prev.getEventTime());
		// Only the first two pointers' pressures are summed for each event.
		this.currPressure = event.getPressure(0) + event.getPressure(1);
		this.prevPressure = prev.getPressure(0) + prev.getPressure(1);
	}
}
