/*
 * Its public module list is filled and cleared in place, as the tests do through Global.winobj.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * The loaded content of the current subject: its modules.
 */
public class WindowBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
