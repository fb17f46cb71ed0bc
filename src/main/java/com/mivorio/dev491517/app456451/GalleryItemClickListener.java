/*
 * Opens the content activity at the tapped thumbnail. It resolves the activity class by name,
 * passes the position as the "index_position" extra, and launches through ActivityLauncher.
 * FLAG_ACTIVITY_CLEAR_TOP makes an instance already in the task be reused, closing the activities
 * above it. If the class cannot be found, the click does nothing.
 */
package com.mivorio.dev491517.app456451;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener associated with a content Gallery
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final Gallery57549 gallery;

	GalleryItemClickListener(final Gallery57549 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		final String className = "com.mivorio.dev491517.app456451.Gallery57549_Content";

		try
		{
			final Class<?> clazz = Class.forName(className);
			Intent intent = new Intent(this.gallery, clazz);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launch(this.gallery, intent);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
		}
	}
}
