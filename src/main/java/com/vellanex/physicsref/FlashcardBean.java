/*
 * Holds one flashcard item: its order number, its taksid and the HTML page name. The search
 * entries join these with &, as in 2&51&energy_cards.html.
 */
package com.vellanex.physicsref;

/**
 * A flashcard of a chapter and the HTML page that shows it.
 */
public class FlashcardBean {
	private int orderno, taksid;
	private String flashcardhtmlview;

	public FlashcardBean (int orderno, int taksid, String flashcardhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.flashcardhtmlview = flashcardhtmlview;
	}

	public int getOrderno () { return orderno; }
	public int getTaksid () { return taksid; }
	public String getFlashcardhtmlview () { return flashcardhtmlview; }
}
