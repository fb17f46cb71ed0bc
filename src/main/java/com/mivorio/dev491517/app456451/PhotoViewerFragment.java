/*
 * Builds each page from its argument Bundle. newInstance stores the path, title, caption, overlay
 * flag and viewer mode. onCreateView reads them to fill the layout, decodes the asset through
 * ImageUtils and hands it to an ImageViewTouch with no zoom. The overlay flag is written back into
 * the arguments on every change, so a view made again later shows the latest state. Taps and long
 * presses on the photo are cast to and sent to the hosting Gallery57549_Content, which must
 * therefore be the activity.
 */
package com.mivorio.dev491517.app456451;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the photo viewer: the photo, zoomable, under an overlay with its title and caption
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener
{
	static final String ARG_PATH = "path";
	static final String ARG_TITLE = "title";
	static final String ARG_CAPTION = "caption";
	static final String ARG_OVERLAY_VISIBLE = "overlayVisible";
	static final String ARG_VIEWER_MODE = "viewerMode";

	private View overlay;

	/**
	 * @param path           asset path of the photo
	 * @param overlayVisible whether the title and caption show
	 * @param viewerMode     kept in the arguments with the rest
	 */
	public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean overlayVisible,
		int viewerMode)
	{
		Bundle args = new Bundle();
		args.putString(ARG_PATH, path);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_OVERLAY_VISIBLE, overlayVisible);
		args.putInt(ARG_VIEWER_MODE, viewerMode);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer, container, false);
		ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
		((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
		((TextView) view.findViewById(R.id.caption)).setText(args.getString(ARG_CAPTION));
		overlay = view.findViewById(R.id.overlay);
		// Runs after overlay is found, so the saved flag reaches the view at once.
		setOverlayVisible(args.getBoolean(ARG_OVERLAY_VISIBLE));

		try
		{
			InputStream is = getActivity().getAssets().open(args.getString(ARG_PATH));
			try
			{
				// Null and false start the photo at its fitted size with no animation; if the view
				// has no size yet, it waits for layout.
				photo.setImageState(ImageUtils.decodeSampledBitmap(is), null, false);
			}
			finally
			{
				// Closed whether decoding succeeds or throws; an IOException anywhere leaves the
				// page without a photo.
				is.close();
			}
		}
		catch (IOException e)
		{
			// the page shows the title and caption without a photo
		}

		photo.setOnClickListener(this);
		photo.setOnLongClickListener(this);
		return view;
	}

	/**
	 * Shows or hides the title and caption, now and when the view is made again.
	 */
	final void setOverlayVisible(boolean visible)
	{
		// Written to the arguments first, so the value holds even when there is no view yet and
		// overlay is null.
		getArguments().putBoolean(ARG_OVERLAY_VISIBLE, visible);

		if (overlay != null)
		{
			overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		((Gallery57549_Content) getActivity()).toggleOverlay();
	}

	@Override
	public boolean onLongClick(View v)
	{
		((Gallery57549_Content) getActivity()).setAsWallpaper(getArguments().getString(ARG_PATH));
		return true;
	}
}
