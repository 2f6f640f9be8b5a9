/*
 * Holds a channel's title and image name with a subject list that starts empty. The list is filled
 * by adding to what the getter returns, as XmlParserNew does for each subject tag.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * A channel of the library and its subjects.
 */
public class ChannelBean {
	private String channelTitle, channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public ChannelBean (String channelTitle, String channelimage) {
		this.channelTitle = channelTitle;
		this.channelimage = channelimage;
	}

	public String getChannelTitle () { return channelTitle; }
	public String getChannelimage () { return channelimage; }
	public ArrayList<SubjectBean> getSubjectlist () { return subjectlist; }
}
