/*
 * Robolectric tests that set up the real launcher activity and drive its grid, ActivityLauncher,
 * the wallpaper receiver, ImageUtils sampling and ImageCache. Each test gets a fresh activity
 * built in the field initialisers. The main looper is idled by hand so that posted work and
 * broadcasts are delivered. Colours are compared on the centre pixel with alpha masked off. Some
 * tests touch static state shared across the process, LaunchHelper.interstitial and
 * ImageUtils.maxTextureHeight, and reset it themselves.
 */
package com.mivorio.dev491517.app456451;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher grid: thumbnails, a tap to the viewer with the interstitial in between, a long press
 * to the wallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
	/**
	 * Asset path of the first thumbnail, used both as the cache key and as the view tag the
	 * callback checks.
	 */
	static final String THUMB_1 = "Gallery57549/gallery_456451_491517_57549/thumb_1.png";

	private final Gallery57549 gallery = Robolectric.buildActivity(Gallery57549.class).setup().get();
	/**
	 * The grid is the activity's only content view, found through StartGallery's helper.
	 */
	private final GridView grid = StartGallery.grid(gallery);

	static int centreColour(ImageView view)
	{
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// Masking with 0xFFFFFF drops alpha, so the result compares with plain RGB constants.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
	}

	@Test
	public void gridShowsEveryThumbnailInASquareCell() throws Exception
	{
		// Waits for all three cells to show a drawable, polling for up to about five seconds.
		assertEquals(3, StartGallery.awaitThumbnails(grid));
		int[] colours = { 0xF07878, 0x78DC82, 0x7896F0 };
		for (int i = 0; i < 3; i++)
		{
			ImageView cell = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
			// Every cell must be square and as wide as the activity computed, the screen width
			// divided by three.
			assertEquals(gallery.thumbnailSize, cell.getWidth());
			assertEquals(gallery.thumbnailSize, cell.getHeight());
			assertEquals(colours[i], centreColour(cell));
		}
	}

	@Test
	public void tapOpensTheViewerAtThatPhoto()
	{
		// Idled first so the grid has created its children before getChildAt is used.
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(2), 2, 2);

		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery57549_Content.class.getName(), started.getComponent().getClassName());
		// The extra carries the grid position, so the viewer opens at the photo that was tapped.
		assertEquals(2, started.getIntExtra("index_position", -1));
	}

	@Test
	public void launchOpensAtOnceWithNoInterstitialLoadedAndPreparesAgain()
	{
		InterstitialHelper helper = LaunchHelper.interstitial;
		// Clears the shared helper, since an earlier test may have left an ad or a load in
		// progress behind.
		helper.loading = false;
		helper.interstitialAd = null;
		Intent intent = new Intent(gallery, Gallery57549_Content.class);

		// With no ad ready, the activity starts at once and a new load is begun.
		ActivityLauncher.launch(gallery, intent);
		assertSame(intent, shadowOf(gallery).getNextStartedActivity());
		assertTrue(helper.loading);

		// the stand-in answers "no fill": nothing is loaded, and the next launch asks again
		shadowOf(Looper.getMainLooper()).idle();
		// Both checks matter, because load() refuses to start while loading is true or an ad
		// object remains.
		assertFalse(helper.loading);
		assertNull(helper.interstitialAd);
		LaunchHelper.prepare();
		assertTrue(helper.loading);
	}

	@Test
	public void longPressSetsThatPhotoAsWallpaperAndTheBroadcastToastsOnce()
	{
		shadowOf(Looper.getMainLooper()).idle();
		// Calls the listener directly instead of simulating a touch.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		assertTrue(gallery.settingWallpaper);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper must be the full photo, 2048 pixels wide, with its expected corner colour.
		assertEquals(2048, wallpaper.getWidth());
		assertEquals(0xC82828, wallpaper.getPixel(0, 0) & 0xFFFFFF);

		sendWallpaperChanged();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.settingWallpaper);
		// A second broadcast after the flag is cleared must not toast again, so the count stays at
		// 1.
		sendWallpaperChanged();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	/**
	 * What the system sends once the wallpaper is set; Robolectric does not.
	 */
	static void sendWallpaperChanged()
	{
		// Sent through the application, so a receiver the activity registered gets it once the
		// looper idles.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sampleSizeHalvesUntilTheImageFits()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 3000;
		options.outHeight = 2000;
		// 3000x2000 into 1024x1024: a factor of 2 still leaves 1500 wide, and 4 gives 750, so the
		// answer is 4.
		assertEquals(4, ImageUtils.calculateInSampleSize(options, 1024, 1024));
		options.outWidth = 1024;
		options.outHeight = 768;
		// 1024x768 already fits, so no sampling is needed.
		assertEquals(1, ImageUtils.calculateInSampleSize(options, 1024, 1024));
		// a smaller texture limit lowers the requested size
		ImageUtils.maxTextureHeight = 256;
		// With a 256 limit, 768 high needs a factor of 4 to reach 192, since 2 would leave 384.
		assertEquals(4, ImageUtils.calculateInSampleSize(options, 1024, 1024));
		// Set back because the field is static and later tests in the same process read it.
		ImageUtils.maxTextureHeight = 0;
	}

	@Test
	public void cachedThumbnailComesAtOnce() throws Exception
	{
		ImageCache cache = ImageCache.create(gallery);
		ImageView view = new ImageView(gallery);
		view.setTag(THUMB_1);
		// A miss returns null and loads in the background, reporting to the callback.
		assertNull(cache.load(THUMB_1, new TagCheckingImageCallback(view, THUMB_1)));
		// Polls up to 250 times at 20 ms, about five seconds, idling the looper so the callback
		// can run.
		for (int tries = 0; tries < 250 && view.getDrawable() == null; tries++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertNotNull(view.getDrawable());
		assertEquals(0xF07878, centreColour(view));
		// A second load of the same key now returns at once from the cache, with no callback
		// needed.
		assertNotNull(cache.load(THUMB_1, null));
	}

	@Test
	public void callbackForAnotherTagIsDropped()
	{
		ImageView view = new ImageView(gallery);
		BitmapDrawable drawable = new BitmapDrawable(gallery.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		view.setTag("Gallery57549/gallery_456451_491517_57549/thumb_2.png");
		// A tag for another path means the view now shows something else, so the loaded drawable
		// is ignored.
		new TagCheckingImageCallback(view, THUMB_1).onBitmapLoaded(drawable);
		assertNull(view.getDrawable());

		// The tag check ignores case, and a match sets the drawable and clears the tag.
		view.setTag(THUMB_1.toUpperCase());
		new TagCheckingImageCallback(view, THUMB_1).onBitmapLoaded(drawable);
		assertSame(drawable, view.getDrawable());
		assertNull(view.getTag());
	}
}
