/*
 * Keeps app-wide state in public static fields that any screen reads and writes directly. Values
 * last as long as the process, so tests set them back by hand between runs.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * Settings and data shared by every screen.
 */
public class Global {
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static int searchflag;
	public static WindowBean winobj = new WindowBean();
	public static ArrayList<WindowBean> windowobjlist;
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid, channelid, flag, channelxml;
	public static String appid = "", type = "", market = "google";
	public static boolean serversideornot = true, mainsubject, videologin, comboornot;
}
