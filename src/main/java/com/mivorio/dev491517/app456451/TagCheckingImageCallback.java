package com.mivorio.dev491517.app456451;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a new image on the given ImageView, provided its "key tag"'s value is the same as the one passed in at
 * construction time.
 * <p/>
 * All contained ImageViews will have their tag cleared upon a successful image reassignment done here.
 */
public final class TagCheckingImageCallback implements BitmapLoadCallback
{
	/**
	 * Held softly so a pending load does not keep the view alive.
	 */
	private final SoftReference viewRef;
	private final String expectedTag;

	public TagCheckingImageCallback(ImageView imageView, String expectedImageTagValue)
	{
		viewRef = new SoftReference(imageView);
		expectedTag = expectedImageTagValue;
	}

	/**
	 * Applies the image only if the view still exists and its tag is a String equal, ignoring
	 * case, to the expected path. The tag is then cleared, so later callbacks for this view are
	 * ignored until it is tagged again.
	 */
	@Override
	public final void onBitmapLoaded(BitmapDrawable drawable)
	{
		ImageView imageView = null;
		Object o;
		String tag;

		imageView = (ImageView) viewRef.get();

		if (null != imageView)
		{
			o = imageView.getTag();

			if (o instanceof String)
			{
				tag = (String) o;

				if (tag.equalsIgnoreCase(expectedTag))
				{
					imageView.setImageDrawable(drawable);
					// reset the tag to not bother attempts to set a
					// new image unless the tag gets reassigned
					imageView.setTag(null);
				}
			}
		}
	}
}
