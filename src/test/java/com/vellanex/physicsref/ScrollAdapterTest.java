/*
 * Robolectric tests for the chapter item list in HalfCircleOuterActivity, opened through
 * ChapterScreen helpers that also reset shared state and supply the preference stores. Each item
 * is a MyView whose top drawable carries a ring, and preset preference flags decide whether that
 * ring is drawn green (done) or grey. A click starts a screen named by an action string, starts
 * the purchase screen, or only shows a network-error toast. Native graphics mode gives the bitmaps
 * real pixels to sample, and the tall qualifier keeps every item laid out as a ListView child.
 */
package com.vellanex.physicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h1600dp")
public class ScrollAdapterTest {

	/**
	 * Opaque ARGB values: green marks a done item, grey one that is not done.
	 */
	static final int GREEN = 0xff008000, GREY = 0xff787374;

	@Before
	public void setUp() {
		ChapterScreen.resetGlobal();
	}

	static MyView item(HalfCircleOuterActivity activity, int i) {
		// getChildAt counts laid-out children, not adapter positions; index and position agree
		// only while the list is unscrolled and every item fits, which the tall screen qualifiers
		// ensure.
		return (MyView) ((ListView) activity.findViewById(R.id.scrollList)).getChildAt(i);
	}

	/** The colour of the ring at the top of the item's picture. */
	static int ring(HalfCircleOuterActivity activity, int i) {
		// Slot 1 of getCompoundDrawables is the top drawable, in the order left, top, right,
		// bottom.
		Bitmap icon = ((BitmapDrawable) item(activity, i).getCompoundDrawables()[1]).getBitmap();
		// Samples the middle column 4 px below the top edge, where the ring is drawn.
		return icon.getPixel(icon.getWidth() / 2, 4);
	}

	static String click(HalfCircleOuterActivity activity, int i) {
		item(activity, i).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Null when the click started nothing, as in the offline test.
		return started == null ? null : started.getAction();
	}

	@Test
	@Config(qualifiers = "sw600dp-w1280dp-h1600dp")
	public void chapterShowsItemsWithDoneRingsAndFreeFirstItemOpensByLabel() {
		// The key numbers are one-based: chapter 0, item index 1 gives __1_2_, so only the second
		// ring turns green below.
		ChapterScreen.securePreferences().edit().putBoolean("InnerCircleQuizDoneOrNot__1_2_", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		for (int i = 0; i < 5; i++)
			assertEquals(ChapterScreen.LABELS[i], item(activity, i).getText().toString());
		assertEquals(GREY, ring(activity, 0));
		assertEquals(GREEN, ring(activity, 1));
		assertEquals(GREY, ring(activity, 2));

		// Item 0 opens without a subscription, and the list screen finishes after starting it.
		assertEquals("com.vellanex.physicsref.videoViewActivity", click(activity, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw600dp-w1280dp-h1600dp")
	public void subscribedUserOpensEveryItemByLabel() {
		// This flag in the "subscription" store unlocks every item.
		ChapterScreen.gas().getSharedPreferences("subscription", Context.MODE_PRIVATE).edit()
				.putBoolean("goslaes_subcription", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(1, 5);
		assertEquals("com.vellanex.physicsref.videoViewActivity", click(activity, 0));
		assertEquals("com.vellanex.physicsref.newQuiz", click(activity, 1));
		assertEquals("com.vellanex.physicsref.tutorialActivity", click(activity, 2));
		// Items 2 and 4 both open tutorialActivity; Global.type, set by the click, tells them
		// apart.
		assertEquals("tutorial", Global.type);
		assertEquals("com.vellanex.physicsref.flashcard", click(activity, 3));
		assertEquals("com.vellanex.physicsref.tutorialActivity", click(activity, 4));
		assertEquals("knowstanderd", Global.type);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lockedItemWithoutSubscriptionStartsPurchaseScreen() {
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		item(activity, 1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MasterInAppClass.class.getName(), started.getComponent().getClassName());
		assertEquals("HalfCircleOuterActivity", ReflectionHelpers.getField(ChapterScreen.gas(), "fromWhereSubscriptionCall"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineClickOnlyShowsNetworkError() {
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		// A null active network stands for being offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(click(activity, 0));
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void phoneReadsStandardsFlagLikeTabletAndOpensSlabScreens() {
		// Standards flag for chapter 0, item index 4 (one-based __1_5_), read on the default phone
		// configuration with the same key form as on a tablet.
		ChapterScreen.securePreferences().edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot__1_5_", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		assertEquals(GREEN, ring(activity, 4));
		assertEquals(GREY, ring(activity, 3));
		assertEquals("com.vellanex.physicsref.videoViewActivity_slab", click(activity, 0));

		ChapterScreen.securePreferences().edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot__2_1_", true).commit();
		// Chapter index 1, item index 0 maps to __2_1_.
		assertEquals(GREEN, ring(ChapterScreen.start(1, 1), 0));
	}

	@Test
	@Config(qualifiers = "sw600dp-w600dp-h1000dp")
	public void singleItemChapterShowsItsVideo() {
		// With one item the list shows only the video entry, and its ring is grey because no flag
		// is set.
		HalfCircleOuterActivity activity = ChapterScreen.start(1, 1);
		assertEquals(activity.getString(R.string.strVideo), item(activity, 0).getText().toString());
		assertEquals(GREY, ring(activity, 0));
	}
}
