/*
 * Holds what one chapter grid cell shows: a decoded bitmap, a label and greenflag. The chapter
 * screen sets greenflag to 1 when any done flag is stored for that item, and to 0 otherwise.
 */
package com.vellanex.physicsref;

import android.graphics.Bitmap;

/**
 * A cell of the chapter grid: picture, title and green flag (1 when done).
 */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public GridBean (Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId () { return imageId; }
	public String getImageText () { return imageText; }
	public int getGreenflag () { return greenflag; }
}
