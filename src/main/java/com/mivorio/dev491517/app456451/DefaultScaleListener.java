package com.mivorio.dev491517.app456451;

/**
 * Implementation of ScaleListener that always handles the scaling
 */
public class DefaultScaleListener implements ScaleListener
{
	/**
	 * Reports every scale step as handled without acting on it.
	 */
	@Override
	public boolean onScale(MultiTouchTracker tracker)
	{
		return true;
	}
}
