/*
 * Receives the broadcast it is registered for. Only while the gallery's settingWallpaper flag is
 * set does it show a success toast and call the gallery's onWallpaperSet; otherwise the broadcast
 * has no effect.
 */
package com.mivorio.dev491517.app456451;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Handler for wallpaper set responses
 */
final class WallpaperSetReceiver extends BroadcastReceiver
{
	final Gallery57549 gallery;

	WallpaperSetReceiver(final Gallery57549 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (gallery.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
}
