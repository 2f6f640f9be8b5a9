/*
 * Walks the XML with a pull parser and acts only on start tags. Each root tag opens a new
 * RootBean, each channel tag joins the last root, and each subject tag joins the last channel of
 * the last root. Nesting is not checked and unknown tags are skipped, so only the order of the
 * tags matters.
 */
package com.vellanex.physicsref;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Parser of the library XML: roots holding channels (title, image) holding subjects (name, image).
 * <pre>
 * &lt;library&gt;&lt;root&gt;&lt;channel title="" image=""&gt;&lt;subject name="" image=""/&gt;&lt;/channel&gt;&lt;/root&gt;&lt;/library&gt;
 * </pre>
 */
public class XmlParserNew {

	/** Fills Global.rootarray anew from the library XML. */
	public void parseRootLibrary (InputStream in) throws IOException {
		// The list is built apart and assigned only at the end, so a parse error leaves
		// Global.rootarray as it was.
		ArrayList<RootBean> roots = new ArrayList<RootBean>();
		try {
			XmlPullParser parser = Xml.newPullParser ();
			parser.setInput (in, null);
			for (int event = parser.getEventType (); event != XmlPullParser.END_DOCUMENT; event = parser.next ()) {
				if (event != XmlPullParser.START_TAG)
					continue;
				// A channel tag before any root tag makes get(-1) throw IndexOutOfBoundsException.
				if (parser.getName ().equals ("root"))
					roots.add (new RootBean ());
				else if (parser.getName ().equals ("channel"))
					roots.get (roots.size () - 1).getRootchannelBeans ().add (new ChannelBean (parser.getAttributeValue (null, "title"), parser.getAttributeValue (null, "image")));
				else if (parser.getName ().equals ("subject")) {
					// A subject tag before any channel in the last root throws the same way.
					ArrayList<ChannelBean> channels = roots.get (roots.size () - 1).getRootchannelBeans ();
					channels.get (channels.size () - 1).getSubjectlist ().add (new SubjectBean (parser.getAttributeValue (null, "name"), parser.getAttributeValue (null, "image")));
				}
			}
		} catch (XmlPullParserException e) {
			// Wraps parse errors so that callers handle a single exception type.
			throw new IOException (e);
		} finally {
			// Closes the stream on success and on failure alike.
			in.close ();
		}
		Global.rootarray = roots;
	}
}
