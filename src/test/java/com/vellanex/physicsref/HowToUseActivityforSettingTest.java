/*
 * Robolectric tests for the how-to-use pager screen. They feed it pairs of synthetic touch events,
 * then use Robolectric shadows to read back the resource each ImageView was built from, so the
 * shown picture and the one enabled dot together identify the page. The tablet test (sw600dp)
 * walks forward through all four pictures and back again, then presses Next. The default phone
 * configuration shows the _slab pictures and starts the _slab sign-in action, and there a 180 px
 * drag leaves the page unchanged where a 200 px drag turns it.
 */
package com.vellanex.physicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityforSettingTest {

	/**
	 * Down and up share time 0 and y 100, so only the horizontal distance and its sign decide the
	 * outcome; in these tests from > to (dragging left) moves to the next page and from < to moves
	 * back.
	 */
	static void swipe(HowToUseActivityforSetting activity, float from, float to) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
	}

	static int resId(HowToUseActivityforSetting activity, int viewId) {
		// Works only if the view is an ImageView whose drawable was loaded from a resource id;
		// otherwise no id is reported and the comparison fails.
		return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	/** Checks the picture shown and that only the dot of that page is enabled. */
	static void assertPage(HowToUseActivityforSetting activity, int picture, int page) {
		assertEquals(picture, resId(activity, R.id.ImageView01));
		// Index i holds the dot of page i + 1, so for page 3 only rightPointImage (index 2) is
		// expected to be point_enable.
		int[] dots = { R.id.leftPointImage, R.id.centerPointImage, R.id.rightPointImage, R.id.lastPointImage };
		for (int i = 0; i < 4; i++)
			assertEquals(i + 1 == page ? R.drawable.point_enable : R.drawable.point_desable, resId(activity, dots[i]));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletSwipesPageThroughFourPicturesAndNextOpensSignIn() {
		HowToUseActivityforSetting activity = Robolectric.setupActivity(HowToUseActivityforSetting.class);
		// Only checks that a typeface was set on the heading text, not which one.
		assertTrue(((TextView) activity.findViewById(R.id.howText)).getTypeface() != null);
		assertPage(activity, R.drawable.splash_landscape_1, 1);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_2, 2);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_3, 3);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_4, 4);
		// Dragging right from page 4 steps back one page per swipe down to page 1.
		swipe(activity, 300, 500);
		assertPage(activity, R.drawable.splash_landscape_3, 3);
		swipe(activity, 300, 500);
		assertPage(activity, R.drawable.splash_landscape_2, 2);
		swipe(activity, 300, 500);
		assertPage(activity, R.drawable.splash_landscape_1, 1);

		// The sign-in screen is started by an action string rather than a class, and the pager
		// finishes itself after starting it.
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.physicsref.createAccountAndSignInActivity",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shortSwipeKeepsPageAndPhoneUsesSlabFormsAndBackCloses() {
		HowToUseActivityforSetting activity = Robolectric.setupActivity(HowToUseActivityforSetting.class);
		assertPage(activity, R.drawable.splash_landscape_1_slab, 1);
		// A 180 px drag does not turn the page while a 200 px drag does, in either direction.
		swipe(activity, 480, 300);
		assertPage(activity, R.drawable.splash_landscape_1_slab, 1);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_2_slab, 2);
		swipe(activity, 300, 480);
		assertPage(activity, R.drawable.splash_landscape_2_slab, 2);

		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.physicsref.createAccountAndSignInActivity_slab",
				shadowOf(activity).getNextStartedActivity().getAction());

		// A fresh activity, so the intent started by Next above cannot be mistaken for one started
		// by Back.
		activity = Robolectric.setupActivity(HowToUseActivityforSetting.class);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
