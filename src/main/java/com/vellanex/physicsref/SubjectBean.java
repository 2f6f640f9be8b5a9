/*
 * Holds a subject's name and image name, which XmlParserNew reads from a subject tag's name and
 * image attributes.
 */
package com.vellanex.physicsref;

/**
 * A subject of a channel.
 */
public class SubjectBean {
	private String subjectname, imagename;

	public SubjectBean (String subjectname, String imagename) {
		this.subjectname = subjectname;
		this.imagename = imagename;
	}

	public String getSubjectname () { return subjectname; }
	public String getImagename () { return imagename; }
}
