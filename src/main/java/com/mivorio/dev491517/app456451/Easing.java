package com.mivorio.dev491517.app456451;

public final class Easing
{
	/**
	 * Cubic ease-out from 0 to _b over _d. At _t = _d / 2 it returns 0.875 * _b; at _t = _d it
	 * returns _b. Callers keep _t within _d.
	 */
	public static float easeOutCubic(float _t, float _b, float _d)
	{
		float currentTime = _t / _d - 1.0f;
		return (currentTime * currentTime * currentTime + 1.0f) * _b + 0.0f;
	}
}
