/*
 * Hosts a ViewPager whose pages come from ContentPagerAdapter and opens it at the "index_position"
 * extra. The overlay flag, viewer mode and wallpaper flag live here and are shared by every page.
 * A page calls toggleOverlay on a tap and setAsWallpaper on a long press. toggleOverlay flips the
 * flag and pushes it to each cached fragment within the pager's offscreen limit. setAsWallpaper
 * reuses Gallery57549's asset helper, and a ContentWallpaperReceiver, registered in onCreate and
 * removed in onDestroy, lowers the flag again.
 */
package com.mivorio.dev491517.app456451;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Photo viewer: swipe between the photos, opened at "index_position"
 */
public class Gallery57549_Content extends FragmentActivity
{
	/**
	 * Whether the title and caption show; new pages take it too.
	 */
	boolean overlayVisible = true;
	/**
	 * Handed to every page with the overlay state.
	 */
	int viewerMode = 0;
	/**
	 * True from a long press until the system reports the new wallpaper.
	 */
	boolean settingWallpaper = false;

	private ViewPager pager;
	private ContentPagerAdapter adapter;
	private ContentWallpaperReceiver wallpaperReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		InterstitialHelperBase.context = getApplicationContext();
		setContentView(R.layout.content);

		adapter = new ContentPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Must come after setAdapter, since the pager has no pages to move to before that; a
		// missing extra gives 0, the first photo.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

		wallpaperReceiver = new ContentWallpaperReceiver(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	/**
	 * Hides or shows the title and caption on the current page and the live pages beside it.
	 */
	void toggleOverlay()
	{
		overlayVisible = !overlayVisible;
		int current = pager.getCurrentItem();
		int limit = pager.getOffscreenPageLimit();

		// Walks every page the pager keeps alive: with current 4 and limit 1 it visits 3, 4 and 5.
		// Positions before the first or past the last page are passed to getCachedFragment as
		// well.
		for (int position = current - limit; position <= current + limit; position++)
		{
			Fragment fragment = adapter.getCachedFragment(position);

			// Null means no live fragment at that position, and the position is skipped.
			if (fragment != null)
			{
				((PhotoViewerFragment) fragment).setOverlayVisible(overlayVisible);
			}
		}
	}

	/**
	 * Sets the photo at the asset path as the wallpaper; the receiver toasts once it is set.
	 */
	void setAsWallpaper(String path)
	{
		// The flag stays false when the asset could not be read or set, so there is nothing to
		// clear later.
		settingWallpaper = Gallery57549.setAssetAsWallpaper(this, path);
	}

	/**
	 * Called by the receiver once the system has set the wallpaper.
	 */
	void onWallpaperSet()
	{
		settingWallpaper = false;
	}
}
