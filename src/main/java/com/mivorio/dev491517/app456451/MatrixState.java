/*
 * Immutable pair held for an ImageSetRunnable; the matrix is the reference passed in and may be
 * null.
 */
package com.mivorio.dev491517.app456451;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap and the zoom and pan matrix to show it with, kept until the view has a size
 */
final class MatrixState
{
	final Bitmap bitmap;
	private final Matrix matrix;

	MatrixState(Bitmap bitmap, Matrix matrix)
	{
		this.bitmap = bitmap;
		this.matrix = matrix;
	}

	Matrix getMatrix()
	{
		return matrix;
	}
}
