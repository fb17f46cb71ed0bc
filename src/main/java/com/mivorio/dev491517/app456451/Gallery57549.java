/*
 * Builds the launcher screen in code as a three-column GridView. GalleryAdapter fills the grid and
 * GalleryItemClickListener handles taps, while this activity handles long presses itself. A long
 * press looks up the photo file name for that position in a string array resource, joins it to the
 * asset folder and streams that asset into WallpaperManager. A WallpaperSetReceiver is registered
 * for ACTION_WALLPAPER_CHANGED in onCreate and unregistered in onDestroy; it lowers the
 * settingWallpaper flag through onWallpaperSet. onCreate also stores the application context that
 * interstitial ads are made with.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher screen: a grid of thumbnails. A tap opens that photo, a long press sets it as the
 * wallpaper.
 */
public class Gallery57549 extends Activity implements AdapterView.OnItemLongClickListener
{
	static final int COLUMNS = 3;

	/**
	 * Side of a square grid cell, in pixels.
	 */
	int thumbnailSize;
	/**
	 * True from a long press until the system reports the new wallpaper.
	 */
	boolean settingWallpaper = false;
	private WallpaperSetReceiver wallpaperReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Stored before any ad can be requested, because InterstitialHelper.load() does nothing
		// while the context is null; the application context, not the activity, is kept in the
		// static field.
		InterstitialHelperBase.context = getApplicationContext();
		// Splits the screen width evenly: a 1080-pixel-wide display gives 360-pixel cells, and
		// integer division drops any remainder.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

		GridView grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		grid.setAdapter(new GalleryAdapter(this, this));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		grid.setOnItemLongClickListener(this);
		setContentView(grid);

		wallpaperReceiver = new WallpaperSetReceiver(this);
		// Paired with the unregister in onDestroy, so the receiver is registered for exactly the
		// activity's lifetime.
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		String[] photos = getResources().getStringArray(R.array.Gallery57549_photo_files);
		// The grid position indexes the string array directly, so grid positions must follow the
		// array's order; the flag stays false when the asset could not be read or set.
		settingWallpaper = setAssetAsWallpaper(this, "Gallery57549/gallery_456451_491517_57549/" + photos[position]);
		// Returning true consumes the long press, so the grid does not also report a click for it.
		return true;
	}

	/**
	 * Called by the receiver once the system has set the wallpaper.
	 */
	void onWallpaperSet()
	{
		settingWallpaper = false;
	}

	/**
	 * Hands the photo at the asset path to the wallpaper manager; false if it could not be read or
	 * set.
	 */
	static boolean setAssetAsWallpaper(Context context, String path)
	{
		try
		{
			InputStream is = context.getAssets().open(path);
			try
			{
				WallpaperManager.getInstance(context).setStream(is);
				return true;
			}
			finally
			{
				// The stream is closed on every path. An IOException from open, setStream or close
				// ends in false, and one thrown by close here replaces the true already being
				// returned.
				is.close();
			}
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
