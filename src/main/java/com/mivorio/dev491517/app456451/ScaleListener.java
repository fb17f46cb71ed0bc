package com.mivorio.dev491517.app456451;

/**
 * Listener for scale gestures tracked by a MultiTouchTracker.
 */

public interface ScaleListener
{
	/**
	 * Receives the tracker after an update. Return true when the scale step was handled.
	 */
	boolean onScale(MultiTouchTracker tracker);
}
