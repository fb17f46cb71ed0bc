/*
 * Unlike the other tests it asserts nothing. It resolves the MAIN/LAUNCHER activity through the
 * package manager, loads that class by name and builds it through the full lifecycle with the
 * launch intent. It then waits with awaitThumbnails and prints the title, column count, adapter
 * count and each cell's size and centre colour. The grid and awaitThumbnails helpers are also used
 * by GalleryTest, and they rely on the grid being the first child of the content frame.
 */
package com.mivorio.dev491517.app456451;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric, as a launcher would: asks the package manager for
 * the MAIN/LAUNCHER activity, sets it up, lets the main looper run until the thumbnails have come
 * in and prints what the screen shows. Run it with: mvn -q test -Dtest=StartGallery
 */
@RunWith(RobolectricTestRunner.class)
public class StartGallery
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(context.getPackageName());
		// Takes the first match; with no launcher activity, get(0) throws an
		// IndexOutOfBoundsException.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<?> activityClass = Class.forName(launcher.activityInfo.name);
		System.out.println("Launcher activity: " + activityClass.getName());

		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Activity activity = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), main).setup().get();
		GridView grid = grid(activity);
		int loaded = awaitThumbnails(grid);

		System.out.println("Screen: \"" + activity.getTitle() + "\", a grid of " + grid.getNumColumns() + " columns, "
			+ grid.getAdapter().getCount() + " thumbnails");
		// Prints only the cells the grid has created, which can be fewer than the adapter's count.
		for (int i = 0; i < grid.getChildCount(); i++)
		{
			ImageView cell = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
			BitmapDrawable drawable = (BitmapDrawable) cell.getDrawable();
			Bitmap bitmap = drawable == null ? null : drawable.getBitmap();
			System.out.println("  cell " + i + ": " + cell.getWidth() + "x" + cell.getHeight() + " px, "
				+ (bitmap == null ? "no thumbnail" : String.format("thumbnail %dx%d, colour #%06X",
				bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF)));
		}
		System.out.println("Thumbnails loaded: " + loaded + " of " + grid.getAdapter().getCount());
	}

	static GridView grid(Activity gallery)
	{
		// android.R.id.content is the frame that setContentView fills, so its first child is the
		// grid.
		return (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Lets the main looper run until every cell shows its thumbnail, for five seconds at most, and
	 * returns how many do.
	 */
	static int awaitThumbnails(GridView grid) throws InterruptedException
	{
		int loaded = 0;
		// Keeps going while nothing has loaded or some cell is still empty, at most 250 times 20
		// ms. A grid with no children keeps loaded at 0 and runs the full five seconds.
		for (int tries = 0; tries < 250 && (loaded == 0 || loaded < grid.getChildCount()); tries++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			// Recounted from zero on each pass rather than added to.
			loaded = 0;
			for (int i = 0; i < grid.getChildCount(); i++)
			{
				loaded += ((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() != null ? 1 : 0;
			}
		}
		return loaded;
	}
}
