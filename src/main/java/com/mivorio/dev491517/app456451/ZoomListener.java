package com.mivorio.dev491517.app456451;

/**
 * Receives the steps of a zoom gesture
 */
interface ZoomListener
{
	/**
	 * @param currentZoom scale change since the previous step
	 * @param posX        focus x
	 * @param posY        focus y
	 * @return true when the step was handled
	 */
	boolean onZoom(float currentZoom, float posX, float posY);
}
