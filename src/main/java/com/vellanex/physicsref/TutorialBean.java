/*
 * Holds one tutorial item: its order number, its taksid and the HTML page name. A chapter without
 * tutorials passes null for this list, not an empty one.
 */
package com.vellanex.physicsref;

/**
 * A tutorial of a chapter and the HTML page that shows it.
 */
public class TutorialBean {
	private int orderno, taksid;
	private String tutorialhtmlview;

	public TutorialBean (int orderno, int taksid, String tutorialhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.tutorialhtmlview = tutorialhtmlview;
	}

	public int getOrderno () { return orderno; }
	public int getTaksid () { return taksid; }
	public String getTutorialhtmlview () { return tutorialhtmlview; }
}
