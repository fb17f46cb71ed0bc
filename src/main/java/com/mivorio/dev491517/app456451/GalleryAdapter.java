/*
 * Backs a grid of square thumbnails, one for each entry of the index-file array read once at
 * construction. getView inflates or reuses a cell, keeps its ImageView in a ThumbnailHolder tag,
 * and asks an ImageCache for the image. A cache hit is shown at once. On a miss, a
 * TagCheckingImageCallback sets the image later, but only if the ImageView's tag still names the
 * same path.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Adapter to be used by a content Gallery
 */
public final class GalleryAdapter extends BaseAdapter
{
	final Gallery57549 gallery;
	private Context context;
	private ImageCache imageCache = null;
	private final LayoutInflater mInflater;
	Resources resources;
	String[] indexFileNames;
	/**
	 * The count comes from this array as read in the constructor, so later resource changes do not
	 * alter it.
	 */
	int indexFilesRes = R.array.Gallery57549_photo_index_files;

	public GalleryAdapter(final Gallery57549 gallery, Context ctx)
	{
		this.gallery = gallery;
		resources = gallery.getResources();
		indexFileNames = resources.getStringArray(indexFilesRes);
		context = ctx;
		mInflater = LayoutInflater.from(ctx);
		imageCache = ImageCache.create(ctx);
	}

	@Override
	public final int getCount()
	{
		return indexFileNames.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView = null;
		View view = null;
		ThumbnailHolder holder = null;

		if (position >= 0)
		{
			if (convertView == null)
			{
				if (mInflater != null)
				{
					view = mInflater.inflate(R.layout.index_grid_entry, parent, false);

					if (view != null)
					{
						holder = new ThumbnailHolder();
						holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						// we must set the layout params so we get a square
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						view.setTag(holder);
					}
				}
				else
				{
					view = null;
				}
			}
			else
			{
				// reuse the recycled view
				view = convertView;
			}

			if (view != null)
			{
				// view holder might be null after init code above
				holder = (ThumbnailHolder) view.getTag();
				// A cell whose tag holds no ThumbnailHolder, or has no thumbnail view, is returned
				// without loading an image.
				imageView = null != holder ? holder.thumbnail : null;

				if (null != imageView)
				{
					String indexImagePath = "Gallery57549/gallery_456451_491517_57549/" + indexFileNames[position];
					TagCheckingImageCallback imageLoadedCallback = new TagCheckingImageCallback(imageView, indexImagePath);
					// The tag is set before load so that callbacks can tell whether the cell still
					// wants this path; a late callback for an earlier path on a recycled cell sees
					// a different tag and does nothing.
					imageView.setTag(indexImagePath);
					BitmapDrawable drawable = imageCache.load(indexImagePath, imageLoadedCallback);

					if (drawable != null)
					{
						imageView.setImageDrawable(drawable);
						// Clearing the tag after a cache hit stops a pending callback for the same
						// path from matching and setting the image again.
						imageView.setTag(null);
					}
				}
			}
		}

		// Null is returned for a negative position or when inflation yields no view.
		return view;
	}
}
