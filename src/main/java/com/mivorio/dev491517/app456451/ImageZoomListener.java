/*
 * Turns each zoom callback into a scale on the ImageViewTouch. It multiplies the stored
 * scaleFactor by the reported zoom, clamps the result between 0.9 and getMaxZoom, zooms around the
 * given point and stores the clamped value back.
 */
package com.mivorio.dev491517.app456451;

/**
 * Zoom listener class for the images
 */
final class ImageZoomListener implements ZoomListener
{
	final ImageViewTouch view;

	ImageZoomListener(final ImageViewTouch view)
	{
		this.view = view;
	}

	@Override
	public final boolean onZoom(float currentZoom, float posX, float posY)
	{
		view.isScaling = true;
		// Example: scaleFactor 2 and currentZoom 1.5 with a max zoom of 2.5 give 3, which the next
		// line clamps to 2.5.
		float zoomAdjust = view.scaleFactor * currentZoom;

		zoomAdjust = Math.min(view.getMaxZoom(), Math.max(zoomAdjust, 0.9f));
		view.zoomTo(zoomAdjust, posX, posY);
		view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(zoomAdjust, 0.9f));
		view.zoomState = 1;
		view.invalidate();
		return true;
	}
}
