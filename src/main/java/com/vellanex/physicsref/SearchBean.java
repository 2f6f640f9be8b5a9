/*
 * Holds one search result as four strings that are set after construction: id, title, image name
 * and targetIntent. In the tests, targetIntent holds an action name such as
 * com.vellanex.physicsref.newQuiz.
 */
package com.vellanex.physicsref;

/**
 * One entry of Global.GlobalSearchList.
 */
public class SearchBean {
	private String title, image, id, targetIntent;

	public String getTitle () { return title; }
	public void setTitle (String title) { this.title = title; }

	public String getImage () { return image; }
	public void setImage (String image) { this.image = image; }

	public String getId () { return id; }
	public void setId (String id) { this.id = id; }

	public String getTargetIntent () { return targetIntent; }
	public void setTargetIntent (String targetIntent) { this.targetIntent = targetIntent; }
}
