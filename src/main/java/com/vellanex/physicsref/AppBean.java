/*
 * Holds one module of the loaded subject: its title, image name and chapter list. The list is
 * stored as passed and the getter returns that same list, so changes made through it reach this
 * module.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * A module and its chapters.
 */
public class AppBean {
	private String apptitle, appimagename;
	private ArrayList<ChapterBean> chepterlist;

	public AppBean (String apptitle, String appimagename, ArrayList<ChapterBean> chepterlist) {
		this.apptitle = apptitle;
		this.appimagename = appimagename;
		this.chepterlist = chepterlist;
	}

	public String getApptitle () { return apptitle; }
	public String getAppimagename () { return appimagename; }
	public ArrayList<ChapterBean> getChepterlist () { return chepterlist; }
}
