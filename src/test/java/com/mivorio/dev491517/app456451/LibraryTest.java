/*
 * Robolectric tests that call the helpers from outside, as library code would: AnimatedBanner
 * subclasses, ActivityLauncher.launchByName, ViewReplacer.inflateInPlace, AudioItem parcelling and
 * MultiTouchTracker's span and focus. A plain Activity is built for each test as the host, so
 * nothing depends on the gallery screens. Banner timing is checked by advancing the main looper's
 * clock rather than by waiting.
 */
package com.mivorio.dev491517.app456451;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The public helpers, called as a library's caller calls them
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * A caller's banner that can show.
	 */
	static class ShowingBanner extends AnimatedBanner
	{
		View prepared;

		@Override
		protected boolean onViewInflated(Activity activity, View inflatedView)
		{
			// Checks the inflated view is handed over before it is attached to any parent.
			assertNull(inflatedView.getParent());
			prepared = inflatedView;
			// True lets show go on and add the view.
			return true;
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.index_grid_entry;
		}

		@Override
		protected boolean canShow()
		{
			return true;
		}
	}

	@Test
	public void bannerIsAddedAndSlidesOutOnASmallScreen()
	{
		FrameLayout parent = new FrameLayout(activity);
		ShowingBanner banner = new ShowingBanner();
		// With a real parent, the UP direction and canShow true, show adds the prepared view as
		// the parent's first child.
		assertTrue(banner.show(activity, parent, SwipeDirection.UP));
		assertSame(banner.prepared, parent.getChildAt(0));

		// 470 pixels high: a small screen, so the banner slides out after 20 seconds and is hidden
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(View.VISIBLE, banner.prepared.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, banner.prepared.getVisibility());
	}

	@Test
	public void bannersThatCannotShowAddNothing()
	{
		FrameLayout parent = new FrameLayout(activity);
		// A null parent gives false even for a banner that can show.
		assertFalse(new ShowingBanner().show(activity, null, SwipeDirection.DOWN));
		assertFalse(new NoopBannerA().show(activity, parent, SwipeDirection.UP));
		assertFalse(new NoOpSwipeCallback().show(activity, parent, SwipeDirection.UP));
		ShowingBanner hidden = new ShowingBanner()
		{
			@Override
			protected boolean canShow()
			{
				return false;
			}
		};
		// A NONE direction with canShow false also gives false, and none of the calls added a
		// child.
		assertFalse(hidden.show(activity, parent, SwipeDirection.NONE));
		assertEquals(0, parent.getChildCount());
	}

	/**
	 * A plain class for launchByName: its runIntent gets the activity.
	 */
	public static final class Runner
	{
		/**
		 * Static, so the test can read it without holding the instance runIntent was called on.
		 */
		static Activity ran;

		void runIntent(Activity activity)
		{
			ran = activity;
		}
	}

	@Test
	public void launchByNameStartsAnActivityOrRunsAPlainClass()
	{
		// The short name resolves in this package; an activity class is started with
		// FLAG_ACTIVITY_CLEAR_TOP set.
		ActivityLauncher.launchByName(activity, "Gallery57549_Content", "viewer");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Gallery57549_Content.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// A nested class is named in its $ form; it is not an Activity, so its runIntent is called
		// with the activity.
		ActivityLauncher.launchByName(activity, "LibraryTest$Runner", "runner");
		assertSame(activity, Runner.ran);
		// An unknown name starts nothing and does not throw.
		ActivityLauncher.launchByName(activity, "NoSuchScreen", "none");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void inflateInPlaceTakesTheOldViewsSlot()
	{
		LinearLayout parent = new LinearLayout(activity);
		View old = new View(activity);
		parent.addView(new View(activity));
		parent.addView(old);
		parent.addView(new View(activity));

		// The old view sat at index 1 of three; the inflated layout takes that index and the child
		// count stays 3.
		View replacement = ViewReplacer.inflateInPlace(old, R.layout.index_grid_entry);
		assertEquals(3, parent.getChildCount());
		assertSame(replacement, parent.getChildAt(1));
		assertTrue(replacement.findViewById(R.id.thumbnail) != null);
	}

	@Test
	public void audioItemComesBackFromAParcel()
	{
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(new AudioItem(), 0);
		// Rewound so the read starts at what was just written.
		parcel.setDataPosition(0);
		assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
		parcel.recycle();
	}

	private static MotionEvent twoPointers(long time, float x0, float y0, float x1, float y1)
	{
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		// Pointers get ids 0 and 1; the second needs its own id.
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		// A two-pointer ACTION_MOVE at the given time, with x and y precision 1 and the other
		// fields 0.
		return MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void trackerGivesSpansAndFocusOfTwoPointers()
	{
		MultiTouchTracker tracker = new MultiTouchTracker(activity, new DefaultScaleListener());
		// The previous pointers at (0,0) and (30,40) are 50 apart. The current ones at (100,200)
		// and (300,400) are sqrt(200² + 200²) ≈ 282.843 apart, with midpoint (200,300), 16 ms
		// later.
		tracker.prevEvent = twoPointers(0, 0, 0, 30, 40);
		tracker.updateFromEvent(twoPointers(16, 100, 200, 300, 400));

		assertEquals(50, tracker.getPreviousSpan(), 0.001f);
		assertEquals(282.843f, tracker.getCurrentSpan(), 0.001f);
		assertEquals(200, tracker.focusX, 0.001f);
		assertEquals(300, tracker.focusY, 0.001f);
		assertEquals(16, tracker.timeDelta);
	}
}
