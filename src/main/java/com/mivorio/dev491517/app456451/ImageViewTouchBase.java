/*
 * Keeps two matrices. baseMatrix fits the drawable into the view at the largest scale that shows
 * all of it, centred; suppMatrix holds the user's zoom and pan. The image matrix shown is base
 * followed by supp, recomputed into one reused matrix. setImageState needs a laid-out view, so a
 * call made before the first layout is kept as one runnable and replayed by onLayout. zoomTo and
 * scrollImageBy re-centre through centerShift after each change, while panImageBy does not;
 * subclasses build on getScale, getBitmapRect and the handler.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that fits its bitmap into the view and keeps the user's zoom and pan in a second
 * matrix on top of the fit
 */
public class ImageViewTouchBase extends ImageView
{
	/**
	 * Runs the zoom and pan animations on the UI thread.
	 */
	final Handler animationHandler = new Handler();

	/**
	 * Fits the bitmap into the view, centred.
	 */
	private final Matrix baseMatrix = new Matrix();
	/**
	 * The user's zoom and pan; its scale is getScale().
	 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Reused by every getDisplayMatrix call, so a caller holding the returned matrix sees it
	 * change on the next call.
	 */
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch buffer for getScale. MSCALE_X equals the zoom as long as suppMatrix holds only
	 * scales and translations.
	 */
	private final float[] matrixValues = new float[9];

	/**
	 * An image handed in before the view had a size, set at the first layout.
	 */
	private Runnable pendingImage;

	public ImageViewTouchBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// MATRIX makes the view draw with whatever setImageMatrix sets, which is how every change
		// here reaches the screen.
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Shows the bitmap fitted to the view with matrix (null for none) as the zoom and pan on top.
	 * Before the view has a size the call, with its animate flag, waits for the first layout.
	 */
	public void setImageState(Bitmap bitmap, Matrix matrix, boolean animate)
	{
		// A width of 0 means no layout yet, and fitBase would divide by the view's zero size. Only
		// the latest early call is kept: a second one replaces the first.
		if (getWidth() <= 0)
		{
			pendingImage = new ImageSetRunnable(this, new MatrixState(bitmap, matrix), animate);
			return;
		}

		setImageBitmap(bitmap);
		// fitBase reads the new drawable's size, so it must follow setImageBitmap.
		fitBase();
		// Reset first, so a null matrix shows the photo at its fitted size with no zoom or pan.
		suppMatrix.reset();

		if (matrix != null)
		{
			suppMatrix.set(matrix);
		}

		setImageMatrix(getDisplayMatrix());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before it runs, so it runs once. By then the view has a width, so setImageState
		// applies the image instead of queueing it again.
		Runnable pending = pendingImage;

		if (pending != null)
		{
			pendingImage = null;
			pending.run();
		}
		else if (changed && getDrawable() != null)
		{
			// A size change refits the base and re-centres, but keeps the user's zoom and pan in
			// suppMatrix.
			fitBase();
			center();
		}
	}

	private void fitBase()
	{
		Drawable drawable = getDrawable();
		float width = drawable.getIntrinsicWidth();
		float height = drawable.getIntrinsicHeight();
		// The smaller ratio keeps the whole bitmap visible: 2000x1000 in a 1000x1000 view gives
		// min(0.5, 1) = 0.5, a 1000x500 image, moved down by (1000 - 500) / 2 = 250.
		float scale = Math.min(getWidth() / width, getHeight() / height);
		baseMatrix.setScale(scale, scale);
		baseMatrix.postTranslate((getWidth() - width * scale) / 2.0f, (getHeight() - height * scale) / 2.0f);
	}

	private Matrix getDisplayMatrix()
	{
		displayMatrix.set(baseMatrix);
		// postConcat applies supp after base, so user zoom and pan work in view pixels rather than
		// bitmap pixels.
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * Where the bitmap stands in the view now, or null without one.
	 */
	final RectF getBitmapRect()
	{
		Drawable drawable = getDrawable();

		if (drawable == null)
		{
			return null;
		}

		// Starts from the drawable's own bounds and maps them through both matrices into view
		// coordinates.
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDisplayMatrix().mapRect(rect);
		return rect;
	}

	/**
	 * The user's zoom: 1 is the fitted size.
	 */
	public float getScale()
	{
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom()
	{
		return 4.0f;
	}

	/**
	 * The shift (left, top) that centres the bitmap along a side where it is smaller than the view,
	 * and brings its edges to the view's edges along a side where it is larger.
	 */
	RectF getCenter()
	{
		RectF rect = getBitmapRect();
		RectF shift = new RectF();

		if (rect != null)
		{
			shift.left = centerShift(rect.left, rect.right, getWidth());
			shift.top = centerShift(rect.top, rect.bottom, getHeight());
		}

		return shift;
	}

	/**
	 * Works per axis. A bitmap smaller than the view is centred: a 600-wide bitmap at left 50 in a
	 * 1000-wide view moves by (1000 - 600) / 2 - 50 = 150. A larger one with a gap at its start is
	 * pulled to 0, and one with a gap at its end is pushed to the view's edge; otherwise it does
	 * not move.
	 */
	private static float centerShift(float start, float end, int viewSize)
	{
		if (end - start < viewSize)
		{
			return (viewSize - (end - start)) / 2.0f - start;
		}
		else if (start > 0)
		{
			return -start;
		}
		else if (end < viewSize)
		{
			return viewSize - end;
		}

		return 0;
	}

	private void center()
	{
		RectF shift = getCenter();
		panImageBy(shift.left, shift.top);
	}

	/**
	 * Zooms to scale (at most getMaxZoom()) around the point, then centres the bitmap.
	 */
	void zoomTo(float scale, float centerX, float centerY)
	{
		// Divides by the current scale because postScale multiplies: from 2 to a requested 6,
		// capped at 4, delta is 4 / 2 = 2.
		float delta = Math.min(scale, getMaxZoom()) / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		center();
	}

	/**
	 * Moves the bitmap, wherever it lands.
	 */
	void panImageBy(float dx, float dy)
	{
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * Moves the bitmap no further than its edges.
	 */
	void scrollImageBy(float dx, float dy)
	{
		suppMatrix.postTranslate(dx, dy);
		// The shift from center undoes whatever part of the move opened a gap at an edge.
		center();
	}
}
