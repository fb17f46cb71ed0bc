/*
 * Supplies PhotoViewerFragment pages to a ViewPager from three parallel string arrays of files,
 * titles and captions in the content activity's resources. It keeps a weak reference per position
 * to each fragment the pager instantiates, so getCachedFragment can return a live page without
 * keeping it alive. destroyItem clears that position's reference.
 */
package com.mivorio.dev491517.app456451;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter to be used by a content ViewPager
 */
public final class ContentPagerAdapter extends FragmentStatePagerAdapter
{
	final Gallery57549_Content content;
	/**
	 * Keys are autoboxed Integer positions and values are WeakReferences to PhotoViewerFragments.
	 */
	private Map fragmentRefs = new HashMap();

	public ContentPagerAdapter(final Gallery57549_Content content, FragmentManager fm)
	{
		super(fm);
		this.content = content;
	}

	/**
	 * Returns null when nothing was recorded for the position, when destroyItem cleared the
	 * reference, or when the fragment was collected.
	 */
	public final Fragment getCachedFragment(int position)
	{
		WeakReference weakRef;
		Fragment fragment;
		Fragment cachedFragment;
		weakRef = (WeakReference) fragmentRefs.get(position);

		if (null != weakRef)
		{
			fragment = (Fragment) weakRef.get();

			if (null != fragment)
			{
				cachedFragment = fragment;
			}
			else
			{
				cachedFragment = null;
			}
		}
		else
		{
			cachedFragment = null;
		}

		return cachedFragment;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
		WeakReference weakRef;
		weakRef = (WeakReference) fragmentRefs.get(position);

		if (null != weakRef)
		{
			// The map entry stays but now yields null until instantiateItem stores a new
			// reference.
			weakRef.clear();
		}
	}

	@Override
	public final int getCount()
	{
		// Only the file array sets the count, so the title and caption arrays read at the same
		// position in getItem must be at least as long.
		return content.getResources().getStringArray(R.array.Gallery57549_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position)
	{
		Fragment fragment = null;

		Resources res = content.getResources();

		if (null != res)
		{
			String[] filenames = res.getStringArray(R.array.Gallery57549_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery57549_photo_titles);
			String[] captions = res.getStringArray(R.array.Gallery57549_photo_captions);

			if (null != filenames && null != titles && null != captions)
			{
				// The file name is joined to the gallery's asset folder, and the overlay and
				// viewer-mode settings are read from the content activity when the page is
				// created.
				fragment = PhotoViewerFragment.newInstance("Gallery57549/gallery_456451_491517_57549/" + filenames[position],
					titles[position], captions[position], content.overlayVisible, content.viewerMode);
			}
		}

		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		WeakReference weakRef;

		// The superclass may return a restored fragment without calling getItem, so recording here
		// covers both new and restored pages.
		Object fragment = super.instantiateItem(container, position);

		if (null != fragment)
		{
			// The cast relies on every page being a PhotoViewerFragment, which is what getItem
			// creates.
			PhotoViewerFragment pf = (PhotoViewerFragment) fragment;
			weakRef = (WeakReference) fragmentRefs.get(position);

			if (null != weakRef)
			{
				weakRef.clear();
			}

			fragmentRefs.put(position, new WeakReference(pf));
		}

		return fragment;
	}
}
