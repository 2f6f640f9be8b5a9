/*
 * Application subclass that screens reach by casting getApplicationContext(), so one instance
 * carries values from screen to screen. Values stored before a screen starts are read back there;
 * the chapter screen, for example, reads the module index, item labels and image names. It also
 * answers questions about the device from the current resources. The fields are plain and nothing
 * locks them.
 */
package com.vellanex.physicsref;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Application object: device facts and the state that screens hand on to each other.
 */
public class GlobalApplicationClass extends Application {

	private int density, tagIdModule, totalModule, clickInnerCircleTagId, clickSubInnerCircleTagId, statemanage;
	private String networkStatus, subjectkey, fromWhereSubscriptionCall;
	/**
	 * Labels of the current chapter's items, one per cell. imagename must hold a drawable name at
	 * each of the same indexes.
	 */
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	private ArrayList<String> imagename = new ArrayList<String>();

	/**
	 * Uses the smallest width in dp, so the answer does not change on rotation. Exactly 600 dp
	 * counts as a tablet, which is what the sw600dp test qualifier gives.
	 */
	public boolean isTablet () {
		return getResources ().getConfiguration ().smallestScreenWidthDp >= 600;
	}

	/**
	 * Works out the diagonal in inches from pixels over dots per inch on each axis. For example,
	 * 1080 px at 400 dpi is 2.7 in and 1920 px at 400 dpi is 4.8 in, which gives about 5.51 in.
	 */
	public double getScreenInches () {
		DisplayMetrics metrics = getResources ().getDisplayMetrics ();
		return Math.hypot (metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
	}

	public void setDensity (int density) { this.density = density; }

	public String getNetworkStatus () { return networkStatus; }
	public void setNetworkStatus (String networkStatus) { this.networkStatus = networkStatus; }

	public void setClickInnerCircleTagId (int clickInnerCircleTagId) { this.clickInnerCircleTagId = clickInnerCircleTagId; }
	public void setStatemanage (int statemanage) { this.statemanage = statemanage; }
	public void setFromWhereSubscriptionCall (String fromWhereSubscriptionCall) { this.fromWhereSubscriptionCall = fromWhereSubscriptionCall; }

	public int getTotalModule () { return totalModule; }
	public void setTotalModule (int totalModule) { this.totalModule = totalModule; }

	public String getSubjectkey () { return subjectkey; }
	public void setSubjectkey (String subjectkey) { this.subjectkey = subjectkey; }

	public int getTagIdModule () { return tagIdModule; }
	public void setTagIdModule (int tagIdModule) { this.tagIdModule = tagIdModule; }

	public int getClickSubInnerCircleTagId () { return clickSubInnerCircleTagId; }
	public void setClickSubInnerCircleTagId (int clickSubInnerCircleTagId) { this.clickSubInnerCircleTagId = clickSubInnerCircleTagId; }

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle () { return innerTextArrayforOuterHalfCircle; }
	public void setInnerTextArrayforOuterHalfCircle (ArrayList<String> innerTextArrayforOuterHalfCircle) { this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle; }

	/**
	 * Reads the size of the current list; if the setter was given null, this throws
	 * NullPointerException.
	 */
	public int getInnerlengthOfTextArrayforOuterHalfCircle () { return innerTextArrayforOuterHalfCircle.size (); }

	public ArrayList<String> getImagename () { return imagename; }
	public void setImagename (ArrayList<String> imagename) { this.imagename = imagename; }
}
