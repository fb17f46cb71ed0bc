package com.mivorio.dev491517.app456451;

public final class Easing
{
	/**
	 * Cubic ease-out from 0 to distance over duration. At elapsed = duration / 2 it returns 0.875 *
	 * distance; at elapsed = duration it returns distance. Callers keep elapsed within duration.
	 */
	public static float easeOutCubic(float elapsed, float distance, float duration)
	{
		float progressLeft = elapsed / duration - 1.0f;
		return (progressLeft * progressLeft * progressLeft + 1.0f) * distance;
	}
}
