/*
 * Holds one video item: its order number, its taskid and five links, one per form. The search data
 * puts a single link into each entry. On a tablet-sized screen the tests expect the HD link for
 * one video and the SD link for another.
 */
package com.vellanex.physicsref;

/**
 * A video of a chapter, with its links in each quality.
 */
public class VideoBean {
	private int orderno, taskid;
	private String streamingvideo, hdvideo, sdvideo, mobilevideo, httpvideo;

	public VideoBean (int orderno, int taskid, String streamingvideo, String hdvideo, String sdvideo, String mobilevideo, String httpvideo) {
		this.orderno = orderno;
		this.taskid = taskid;
		this.streamingvideo = streamingvideo;
		this.hdvideo = hdvideo;
		this.sdvideo = sdvideo;
		this.mobilevideo = mobilevideo;
		this.httpvideo = httpvideo;
	}

	public int getOrderno () { return orderno; }
	public int getTaskid () { return taskid; }
	public String getStreamingvideo () { return streamingvideo; }
	public String getHdvideo () { return hdvideo; }
	public String getSdvideo () { return sdvideo; }
	public String getMobilevideo () { return mobilevideo; }
	public String getHttpvideo () { return httpvideo; }
}
