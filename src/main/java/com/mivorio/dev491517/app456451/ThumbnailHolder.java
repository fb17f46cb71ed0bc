package com.mivorio.dev491517.app456451;

import android.widget.ImageView;

/**
 * ViewHolder pattern class to hold the results of an inflated view, to allow faster scrolling in
 * e.g. ListViews and gallery views.
 */
final class ThumbnailHolder
{
	/**
	 * Kept as the row view's tag so recycled views skip findViewById.
	 */
	ImageView thumbnail = null;
}
