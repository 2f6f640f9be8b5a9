/*
 * Builds the chapter screen from values held in the application object, with one list row and one
 * grid cell per label. For each item it checks the stored done flags to decide the cell's tick and
 * decodes the drawable named at the same index. It then hands the rows to ScrollAdapter, which
 * also takes the list's click and selection events, and the cells to CustomGridAdapter.
 */
package com.vellanex.physicsref;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The chapter screen: the current chapter's items, as a list through ScrollAdapter and as a grid
 * through CustomGridAdapter. The items are those that the screens before it hand in through gas.
 */
public class HalfCircleOuterActivity extends Activity {

	public static Activity activity;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		setContentView (R.layout.half_circle_outer);
		activity = this;
		gas = (GlobalApplicationClass) getApplicationContext ();
		// The tests open this same store name, so the done flags and user_key they write are read
		// here. With no user_key stored, that part of each key is empty.
		SharedPreferences sharedPreferences = new SecurePreferences (this, "sharedPreferences_" + getPackageName ());
		String userKey = sharedPreferences.getString ("user_key", "");

		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> gridItems = new ArrayList<GridBean>();
		for (int i = 0; i < gas.getInnerlengthOfTextArrayforOuterHalfCircle (); i++) {
			scrollViews.add (new MyBean ());
			// Done when one of the item's flags that ScrollAdapter reads is stored
			int greenflag = 0;
			// With appid "", module index 0, item index 0 and no user key, the Video key is
			// InnerCircleVideoDoneOrNot__1_1_. Every task name is tried for each item, so any one
			// flag stored true gives the tick.
			for (String task : new String[] { "Video", "Quiz", "Tutorial", "KnowtoStandards", "Flashcard" })
				if (sharedPreferences.getBoolean ("InnerCircle" + task + "DoneOrNot_" + Global.appid + "_"
						+ (gas.getTagIdModule () + 1) + "_" + (i + 1) + "_" + userKey, false))
					greenflag = 1;
			// The name must match a drawable resource; getIdentifier returns 0 when none does.
			int imageId = getResources ().getIdentifier (gas.getImagename ().get (i), "drawable", getPackageName ());
			gridItems.add (new GridBean (BitmapFactory.decodeResource (getResources (), imageId),
					gas.getInnerTextArrayforOuterHalfCircle ().get (i), greenflag));
		}

		ScrollAdapter scrollAdapter = new ScrollAdapter (scrollViews, this);
		ListView scrollList = findViewById (R.id.scrollList);
		scrollList.setAdapter (scrollAdapter);
		scrollList.setOnItemClickListener (scrollAdapter);
		scrollList.setOnItemSelectedListener (scrollAdapter);
		((GridView) findViewById (R.id.gridView)).setAdapter (new CustomGridAdapter (this, R.layout.grid_row, gridItems));
	}
}
