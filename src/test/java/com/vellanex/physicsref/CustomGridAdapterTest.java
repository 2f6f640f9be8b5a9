/*
 * Drives the chapter grid through clicks and checks which screen each click starts. Each test
 * starts the screen with five items and sets flags in the secure store or in Global. It then calls
 * click with a module index, a sub tag id and a cell index. The module count, guest login,
 * purchase flags, market, network and serversideornot decide whether an item opens, asks for
 * sign-in or asks for purchase.
 */
package com.vellanex.physicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest {

	@Before
	public void setUp() {
		ChapterScreen.resetGlobal();
		// Every test starts from two modules, and some switch to one between clicks.
		modules(2);
	}

	/** Hands in the loaded subject with the given number of modules. */
	static void modules(int count) {
		// Cleared first, so repeated calls set the count rather than add to it.
		Global.winobj.appobj.clear();
		for (int m = 0; m < count; m++)
			Global.winobj.appobj.add(new AppBean("Module " + m, "module", new ArrayList<ChapterBean>()));
	}

	static View cell(HalfCircleOuterActivity activity, int i) {
		// getChildAt counts visible children, so the index equals the position only while the grid
		// shows from its first cell.
		return ((GridView) activity.findViewById(R.id.gridView)).getChildAt(i);
	}

	/** Clicks a cell with the given module and sub tag id; returns the action or class started. */
	static String click(HalfCircleOuterActivity activity, int module, int sub, int i) {
		// Both ids are set just before the click, because outcomes change between clicks on the
		// same screen without it being rebuilt.
		ChapterScreen.gas().setTagIdModule(module);
		ChapterScreen.gas().setClickSubInnerCircleTagId(sub);
		cell(activity, i).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started == null) return null;
		// Explicit intents have no action, so the short class name is returned instead, such as
		// .InAppActivity.
		return started.getAction() != null ? started.getAction() : started.getComponent().getShortClassName();
	}

	static AlertDialog dialogAfterClick(HalfCircleOuterActivity activity, int module, int sub, int i) {
		// A blocked click starts nothing and shows the sign-in dialog instead.
		assertNull(click(activity, module, sub, i));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You need to login for further access!", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void gridShowsItemsWithTicksAndSignedInUserOpensFreeItem() {
		// This is the done flag for item 1 of module 1 with an empty appid and user key, so only
		// cell 0 should get its tick.
		ChapterScreen.securePreferences().edit().putBoolean("InnerCircleVideoDoneOrNot__1_1_", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		for (int i = 0; i < 5; i++) {
			TextView title = cell(activity, i).findViewById(R.id.grid_textId);
			assertEquals(ChapterScreen.LABELS[i], title.getText().toString());
			assertNotNull(title.getTypeface());
			assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, cell(activity, i).findViewById(R.id.green_tick_image).getVisibility());
		}
		// Opening an item finishes the chapter screen.
		assertEquals("com.vellanex.physicsref.newQuiz_slab", click(activity, 0, 1, 1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestOpensOnlyFreeItemsAndIsAskedToSignInForTheRest() {
		ChapterScreen.securePreferences().edit().putBoolean("GuestLogin", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		// A guest in the first of two modules with sub id 2 opens the tutorial, and Global.type
		// becomes tutorial.
		assertEquals("com.vellanex.physicsref.tutorialActivity_slab", click(activity, 0, 2, 2));
		assertEquals("tutorial", Global.type);
		// A guest is blocked for sub id 3 in module index 0 and for module index 1. With one
		// module, sub id 1 opens but sub id 2 is blocked.
		dialogAfterClick(activity, 0, 3, 0).dismiss();
		dialogAfterClick(activity, 1, 1, 0).dismiss();
		modules(1);
		assertEquals("com.vellanex.physicsref.flashcard_slab", click(activity, 0, 1, 3));
		dialogAfterClick(activity, 0, 2, 0);
	}

	@Test
	public void signInDialogSignsGuestOutAndCancelOnlyCloses() {
		SharedPreferences preferences = ChapterScreen.securePreferences();
		preferences.edit().putBoolean("GuestLogin", true).putString("user_key", "guest@guest.example")
				.putBoolean("GooglePlusLogin", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);

		AlertDialog dialog = dialogAfterClick(activity, 1, 1, 0);
		// The negative button only closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		dialog = dialogAfterClick(activity, 1, 1, 0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Opened again after the click, so the values are read back from storage.
		preferences = ChapterScreen.securePreferences();
		assertFalse(preferences.getBoolean("GuestLogin", true));
		assertEquals("", preferences.getString("user_key", null));
		assertFalse(preferences.getBoolean("GooglePlusLogin", true));
		assertEquals(1, (int) ReflectionHelpers.getField(ChapterScreen.gas(), "statemanage"));
		assertEquals(1, Global.flag);
		assertEquals("com.vellanex.physicsref.createAccountAndSignInActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signedInLockedItemsNeedPurchaseOrMainSubject() {
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		ShadowActivity shadow = shadowOf(activity);
		ChapterScreen.gas().setClickSubInnerCircleTagId(3);
		cell(activity, 0).performClick();
		// The purchase screen is started for a result with request code 1, and the chapter screen
		// stays open, unlike when an item opens.
		ShadowActivity.IntentForResult purchase = shadow.getNextStartedActivityForResult();
		assertEquals("com.vellanex.physicsref.MasterInAppClass", purchase.intent.getAction());
		assertEquals(1, purchase.requestCode);
		assertFalse(activity.isFinishing());

		// Global is shared, so the market is set back to google right after this click.
		Global.market = "kindle";
		assertEquals(".InAppActivity", click(activity, 2, 1, 0));
		Global.market = "google";
		modules(1);
		assertEquals("com.vellanex.physicsref.videoViewActivity_slab", click(activity, 0, 2, 0));
		assertEquals("com.vellanex.physicsref.MasterInAppClass", click(activity, 0, 3, 0));

		// With mainsubject true, sub id 3 in module index 0 opens the quiz.
		Global.mainsubject = true;
		assertEquals("com.vellanex.physicsref.newQuiz_slab", click(activity, 0, 3, 1));
		Global.mainsubject = false;
		modules(2);
		// With InappDoneornot stored, a click in module index 2 opens the item and stores
		// Inappphysics, built from the subject key physics.
		ChapterScreen.securePreferences().edit().putBoolean("InappDoneornot", true).commit();
		assertEquals("com.vellanex.physicsref.newQuiz_slab", click(activity, 2, 1, 1));
		assertTrue(ChapterScreen.securePreferences().getBoolean("Inappphysics", false));
		ChapterScreen.securePreferences().edit().putBoolean("InappDoneornot", false).commit();
		// With InappDoneornot cleared and Inappphysics still stored, sub id 3 now opens the video
		// rather than the purchase screen.
		assertEquals("com.vellanex.physicsref.videoViewActivity_slab", click(activity, 0, 3, 0));
	}

	@Test
	public void offlineClickOnlyShowsNetworkError() {
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		// With no active network, the click shows the network toast and leaves
		// clickInnerCircleTagId at 0, so nothing is stored before that check.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(click(activity, 0, 1, 0));
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, (int) ReflectionHelpers.getField(ChapterScreen.gas(), "clickInnerCircleTagId"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withoutServerSideChecksEveryItemOpens() {
		// With serversideornot false, an offline guest in module index 3 still opens the
		// flashcard. clickInnerCircleTagId becomes the cell index plus one, which is 4 for cell 3.
		Global.serversideornot = false;
		ChapterScreen.securePreferences().edit().putBoolean("GuestLogin", true).commit();
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("com.vellanex.physicsref.flashcard_slab", click(activity, 3, 5, 3));
		assertEquals(4, (int) ReflectionHelpers.getField(ChapterScreen.gas(), "clickInnerCircleTagId"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recycledCellOpensTheItemItNowShows() {
		HalfCircleOuterActivity activity = ChapterScreen.start(0, 5);
		GridView grid = activity.findViewById(R.id.gridView);
		View row = grid.getAdapter().getView(0, null, grid);
		// The cell made for position 0 is rebound to position 3. The click must follow the new
		// position, the flashcard.
		row = grid.getAdapter().getView(3, row, grid);
		assertEquals(ChapterScreen.LABELS[3], ((TextView) row.findViewById(R.id.grid_textId)).getText().toString());
		ChapterScreen.gas().setClickSubInnerCircleTagId(1);
		row.performClick();
		assertEquals("com.vellanex.physicsref.flashcard_slab", shadowOf(activity).getNextStartedActivity().getAction());
	}
}
