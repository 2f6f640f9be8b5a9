/*
 * Sets up the chapter screen for Robolectric tests. It stores the module index, subject key,
 * labels and image names in the application, then starts HalfCircleOuterActivity. It then runs
 * queued main-thread work so the grid's cells exist before a test inspects them.
 */
package com.vellanex.physicsref;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.securepreferences.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Test helper: hands in the chapter state as the screens before the chapter screen do, then starts it. */
class ChapterScreen {

	static final String[] LABELS = { "Video", "Quiz", "Tutorial", "FlashCard", "Standards" };
	/**
	 * Each name must exist as a drawable resource for the cell at the same index.
	 */
	static final String[] IMAGES = { "video", "quiz", "tutorial", "flashcard", "knowstatnder" };

	static GlobalApplicationClass gas() {
		return (GlobalApplicationClass) RuntimeEnvironment.getApplication();
	}

	static SharedPreferences securePreferences() {
		// Uses the same name the activity builds from its package, so test writes land in the
		// store the screen reads.
		return new SecurePreferences(gas(), "sharedPreferences_com.vellanex.physicsref");
	}

	/** Global keeps its statics from test to test: set them back to the app's defaults. */
	static void resetGlobal() {
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.winobj = new WindowBean();
		Global.appid = "";
		Global.type = "";
		Global.market = "google";
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.flag = 0;
		Global.searchflag = 0;
	}

	static HalfCircleOuterActivity start(int module, int items) {
		GlobalApplicationClass gas = gas();
		gas.setTagIdModule(module);
		gas.setSubjectkey("physics");
		// An items value above 5 makes subList throw; the first items labels and images are used
		// in order.
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<String>(Arrays.asList(LABELS).subList(0, items)));
		gas.setImagename(new ArrayList<String>(Arrays.asList(IMAGES).subList(0, items)));
		HalfCircleOuterActivity activity = Robolectric.setupActivity(HalfCircleOuterActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
