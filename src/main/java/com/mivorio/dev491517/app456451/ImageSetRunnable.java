/*
 * Defers applying a saved MatrixState to an ImageViewTouchBase: when run, it passes the state's
 * bitmap and matrix to setImageState with the animate flag chosen at construction.
 */
package com.mivorio.dev491517.app456451;

final class ImageSetRunnable implements Runnable
{
	final boolean animate;

	final MatrixState params;
	final ImageViewTouchBase base;

	ImageSetRunnable(ImageViewTouchBase imageViewTouchBase, MatrixState matrixState, boolean isAnimated)
	{
		base = imageViewTouchBase;
		params = matrixState;
		animate = isAnimated;
	}

	@Override
	public final void run()
	{
		base.setImageState(params.bitmap, params.getMatrix(), animate);
	}
}
