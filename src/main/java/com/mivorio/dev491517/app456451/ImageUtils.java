package com.mivorio.dev491517.app456451;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{
	/**
	 * A value of 0 or below means unknown, and 1024 is used instead.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;
	final private static String TAG = "ImageUtils";

	/**
	 * Doubles the sample size until both dimensions fit. Example: 3000x2000 with a 1024 limit
	 * gives 1500x1000 at 2, still too wide, then 750x500 at 4, so 4 is returned.
	 */
	static int calculateInSampleSize(BitmapFactory.Options imageOptions,
		int requestedMaxWidth, int requestedMaxHeight)
	{
		int inSampleSize = 1;
		final int rawImageHeight = imageOptions.outHeight;
		final int rawImageWidth = imageOptions.outWidth;

		int maxWidth;
		int maxHeight;

		if (0 < ImageUtils.maxTextureWidth)
		{
			maxWidth = ImageUtils.maxTextureWidth;
		}
		else
		{
			maxWidth = 1024;
		}

		if (0 < ImageUtils.maxTextureHeight)
		{
			maxHeight = ImageUtils.maxTextureHeight;
		}
		else
		{
			maxHeight = 1024;
		}

		// If the maximum supported texture size is below 1024, use it as the
		// limit instead of the requested size
		if (1024 > maxWidth)
		{
			requestedMaxWidth = maxWidth;
		}

		if (1024 > maxHeight)
		{
			requestedMaxHeight = maxHeight;
		}

		while ((rawImageHeight / inSampleSize) > requestedMaxHeight
			|| (rawImageWidth / inSampleSize) > requestedMaxWidth)
		{
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	/**
	 * The stream is read twice, once for bounds and once for pixels, so it must be able to reset
	 * to its start. If reset fails, a warning is logged and the second decode reads from wherever
	 * the first stopped.
	 */
	public static Bitmap decodeSampledBitmap(InputStream imageStream)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// ask for the dimensions
		options.inJustDecodeBounds = true;
		// decode to determine its size
		BitmapFactory.decodeStream(imageStream, null, options);
		// Calculate inSampleSize using 1024 for requested width/height as we
		// always want an upper limit of no more than that
		options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		try
		{
			imageStream.reset();
		}
		catch (IOException e)
		{
			Log.w(TAG, "Attempt to reset image stream failed: " + e);
		}

		return BitmapFactory.decodeStream(imageStream, null, options);
	}
}
