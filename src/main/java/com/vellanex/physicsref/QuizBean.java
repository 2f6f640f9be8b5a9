/*
 * Holds one quiz item: its order number, its taksid and the HTML page name. Search entries join
 * these with &, as in 1&2&41&forces_quiz.html.
 */
package com.vellanex.physicsref;

/**
 * A quiz of a chapter and the HTML page that shows it.
 */
public class QuizBean {
	private int orderno, taksid;
	private String quizhtmlview;

	public QuizBean (int orderno, int taksid, String quizhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.quizhtmlview = quizhtmlview;
	}

	public int getOrderno () { return orderno; }
	public int getTaksid () { return taksid; }
	public String getQuizhtmlview () { return quizhtmlview; }
}
