/*
 * Holds one root's channels in a list that starts empty. XmlParserNew adds to it through the
 * getter.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * A root of the library: its channels.
 */
public class RootBean {
	private ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getRootchannelBeans () { return rootchannelBeans; }
}
