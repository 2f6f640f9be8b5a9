/*
 * setBt wraps a bitmap in a drawable at its own size and sets it as the top compound drawable. Any
 * drawables on the other three sides are removed.
 */
package com.vellanex.physicsref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An item of the chapter screen: its picture above its label.
 */
public class MyView extends TextView {

	public MyView (Context context, AttributeSet attrs) {
		super (context, attrs);
	}

	public void setBt (Bitmap bt) {
		setCompoundDrawablesWithIntrinsicBounds (null, new BitmapDrawable (getResources (), bt), null, null);
	}
}
