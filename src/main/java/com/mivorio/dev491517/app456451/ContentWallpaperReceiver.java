/*
 * Receives the broadcast it is registered for. Only while the content activity's settingWallpaper
 * flag is set does it show a success toast and call onWallpaperSet; otherwise it ignores the
 * broadcast.
 */
package com.mivorio.dev491517.app456451;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Handler for wallpaper set responses
 */
final class ContentWallpaperReceiver extends BroadcastReceiver
{
	final Gallery57549_Content content;

	ContentWallpaperReceiver(final Gallery57549_Content content)
	{
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (content.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
