/*
 * Drives the photo viewer activity under Robolectric, opened at index 1, by feeding synthetic
 * touch events into its ViewPager and then running the main looper so that gesture, animation and
 * page callbacks finish before anything is asserted. Each test idles the looper before it reaches
 * for a page. page and photo read views from the fragments the adapter has cached. All events
 * share one clock, eventTime, which every call advances, so the events of gestures sent by
 * different helpers stay in order.
 */
package com.mivorio.dev491517.app456451;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The photo viewer opened at the second photo, as the grid opens it: pages, overlay, zoom and pan,
 * wallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest
{
	/**
	 * setup() takes the activity through creation to resumed. JUnit makes a new ViewerTest for
	 * each test, so every test starts with its own fresh viewer.
	 */
	private final Gallery57549_Content content = Robolectric.buildActivity(Gallery57549_Content.class,
		new Intent().putExtra("index_position", 1)).setup().get();
	private final ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
	/**
	 * It only ever grows, so no event is stamped earlier than the one before it.
	 */
	private long eventTime = SystemClock.uptimeMillis();

	private View page(int position)
	{
		// This reads the fragment the adapter already holds for that position, so it returns the
		// live page. Calling getItem, as one test does, asks the adapter to make a new page
		// instead.
		return ((ContentPagerAdapter) pager.getAdapter()).getCachedFragment(position).getView();
	}

	private ImageViewTouch photo(int position)
	{
		return (ImageViewTouch) page(position).findViewById(R.id.photo);
	}

	/**
	 * Sends one touch event to the pager, as the screen would, 50 ms after the previous one.
	 */
	private void touch(int action, float x, float y)
	{
		eventTime += 50;
		MotionEvent event = MotionEvent.obtain(eventTime, eventTime, action, x, y, 0);
		pager.dispatchTouchEvent(event);
		event.recycle();
	}

	private void drag(float fromX, float fromY, float toX, float toY)
	{
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 10; step++)
		{
			// The drag is cut into ten equal steps. A drag from x 300 to x 20 moves -28 per event
			// and lands exactly on the end point at step 10, just before the UP.
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		// A second of looper time lets any fling, settle or page turn started by the release run
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void pagesShowTheirPhotoTitleAndCaption()
	{
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Green valley", ((TextView) page(1).findViewById(R.id.title)).getText().toString());
		assertEquals("Fields below the hills", ((TextView) page(1).findViewById(R.id.caption)).getText().toString());
		Bitmap photo = ((BitmapDrawable) photo(1).getDrawable()).getBitmap();
		assertEquals(800, photo.getWidth());
		// The mask drops the alpha byte, so only the RGB value is compared.
		assertEquals(0x28A03C, photo.getPixel(400, 300) & 0xFFFFFF);
		// the 2048 x 1536 photo beside it is sampled down to fit 1024
		assertEquals(1024, ((BitmapDrawable) photo(0).getDrawable()).getBitmap().getWidth());
		assertEquals("Red dawn", ((TextView) page(0).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void tapTogglesTheOverlayHereAndOnTheLivePages()
	{
		shadowOf(Looper.getMainLooper()).idle();
		// A DOWN and UP at one spot with no moves in between is a tap. Idling a second afterwards
		// lets any delayed tap handling run before the overlay is checked.
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_UP, 160, 200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(content.overlayVisible);
		assertEquals(View.GONE, page(1).findViewById(R.id.overlay).getVisibility());
		// Page 2 is a neighbour the pager keeps alive, not the shown page, so this shows that the
		// toggle reaches it too.
		assertEquals(View.GONE, page(2).findViewById(R.id.overlay).getVisibility());
		// a page made now takes the hidden overlay too
		assertFalse(((ContentPagerAdapter) pager.getAdapter()).getItem(0).getArguments().getBoolean("overlayVisible"));

		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_UP, 160, 200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, page(0).findViewById(R.id.overlay).getVisibility());
		assertEquals(View.VISIBLE, page(1).findViewById(R.id.overlay).getVisibility());
	}

	@Test
	public void doubleTapZoomsThenDragsPanToTheEdgeBeforeThePageTurns()
	{
		shadowOf(Looper.getMainLooper()).idle();
		ImageViewTouch photo = photo(1);
		// at the fitted size a drag moves nothing
		drag(160, 300, 160, 100);
		// The 800-wide photo is fitted to the 320-wide view at 0.4, giving a height of 240 centred
		// between 87 and 327. Its middle, 207, is the pinch focus used below.
		assertEquals(new RectF(0, 87, 320, 327), photo.getBitmapRect());

		// Two taps 50 ms apart form a double tap, which zooms the photo to 2.
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_UP, 160, 200);
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_UP, 160, 200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2.0f, photo.getScale(), 0.001f);

		drag(200, 200, 150, 150);
		RectF moved = photo.getBitmapRect();
		// At scale 2 the photo is 640 px wide, so the drag can now move it. The pan takes the
		// whole gesture, and the page does not change.
		assertTrue(moved.left < -160 && moved.top < -31);
		assertEquals(1, pager.getCurrentItem());
		// the rest of the photo first, then the next page
		drag(300, 200, 20, 200);
		// The right edge has reached 320, the view's width. Only the rest of the drag turned the
		// pager.
		assertEquals(320, photo.getBitmapRect().right, 0.01f);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void zoomIsClampedAndAFlingGlidesToItsTargetWithinTheEdges()
	{
		shadowOf(Looper.getMainLooper()).idle();
		ImageViewTouch photo = photo(1);
		// The pinch listener is called directly with a factor and the focus (160, 207), instead of
		// synthesising a two-finger touch.
		ImageZoomListener pinch = new ImageZoomListener(photo);
		pinch.onZoom(10, 160, 207);
		assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
		// A factor of 10 stops at getMaxZoom. A factor of 0.01 stops at the 0.9 floor.
		pinch.onZoom(0.01f, 160, 207);
		assertEquals(0.9f, photo.getScale(), 0.001f);
		// Multiplying 0.9 by 2 / 0.9 brings the scale back to 2, so the photo overhangs the view
		// and a fling has room to move it.
		pinch.onZoom(2 / 0.9f, 160, 207);

		float left = photo.getBitmapRect().left;
		photo.flingImageBy(100, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(left + 100, photo.getBitmapRect().left, 0.01f);
		// a fling past the edge ends with the photo back at the edge
		photo.flingImageBy(1000, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, photo.getBitmapRect().left, 0.01f);
	}

	@Test
	public void centreIsTheShiftBackToTheMiddleOrTheEdges()
	{
		shadowOf(Looper.getMainLooper()).idle();
		ImageViewTouch photo = photo(1);
		photo.panImageBy(30, -20);
		// After the pan the rect is (30, 67, 350, 307). Shifting it by -30 and +20 brings it back
		// to (0, 87, 320, 327). The shift is carried only in left and top; right and bottom stay
		// 0.
		assertEquals(new RectF(-30, 20, 0, 0), photo.getCenter());
		photo.zoomTo(2, 0, 0);
		photo.panImageBy(50, 0);
		// Zooming about (0, 0) keeps the left edge at 0. Panning 50 right then opens a 50 px gap,
		// which the centre shift takes back.
		assertEquals(-50, photo.getCenter().left, 0.01f);
	}

	@Test
	public void longPressSetsThePhotoAsWallpaperUnlessPinching()
	{
		shadowOf(Looper.getMainLooper()).idle();
		ImageGestureListener gestures = new ImageGestureListener(photo(1));
		// The flag marks a pinch as in progress, so the long press must be refused.
		photo(1).isScaling = true;
		gestures.onLongPress(null);
		assertFalse(content.settingWallpaper);

		touch(MotionEvent.ACTION_DOWN, 160, 200);
		// The finger is held down 100 ms past the system long-press timeout before it lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(MotionEvent.ACTION_UP, 160, 200);
		assertTrue(content.settingWallpaper);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper has the same colour that page 1's photo shows at its centre.
		assertEquals(0x28A03C, wallpaper.getPixel(0, 0) & 0xFFFFFF);

		GalleryTest.sendWallpaperChanged();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertFalse(content.settingWallpaper);
		// With no setting pending, a second broadcast shows no further toast, so the count stays
		// at 1.
		GalleryTest.sendWallpaperChanged();
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
