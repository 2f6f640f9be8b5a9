/*
 * Robolectric tests for the launcher screen, which fetches the library XML over HTTP, writes a
 * copy under external storage, parses it into Global.rootarray and plays the intro video, opening
 * the library screen once the video ends. CdnStub serves the files through the JVM's HTTP proxy
 * settings. setUp makes AsyncTask work run inline and empties the shared static list so each test
 * sees only its own parse. startLauncher drains the main looper so the download and parse have
 * finished before any assertion runs.
 */
package com.vellanex.physicsref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cdn.CdnStub;

@RunWith(RobolectricTestRunner.class)
public class HowToUseVideoActivityTest {

	/**
	 * Relative to the working directory, so the tests expect to run from the project root.
	 */
	static final File CDN = new File("stubs/cdn/www");
	HttpServer server;

	@Before
	public void setUp() {
		// Runs AsyncTask background work on the calling thread, so idling the main looper is
		// enough to reach the result callbacks.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Global.rootarray = new ArrayList<RootBean>();
	}

	@After
	public void tearDown() {
		// Null when a test has already stopped its own server; stop also clears the proxy
		// properties.
		if (server != null) CdnStub.stop(server);
	}

	/** Starts the launcher and lets its download and parse finish. */
	static HowToUseVideoActivity startLauncher() {
		HowToUseVideoActivity activity = Robolectric.setupActivity(HowToUseVideoActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launcherSavesAndParsesLibraryThenOpensLibraryWhenVideoEnds() throws Exception {
		server = CdnStub.start(CDN);
		HowToUseVideoActivity activity = startLauncher();

		File saved = new File(Environment.getExternalStorageDirectory(), "comvellanexphysicsref/library_org_1.xml");
		// The saved file must match the served file byte for byte, so any change to how it is
		// written or encoded shows here.
		assertEquals(new String(Files.readAllBytes(new File(CDN, "library/xml/library_org_1.xml").toPath())),
				new String(Files.readAllBytes(saved.toPath())));
		assertEquals(2, Global.rootarray.size());
		// Root 0, channel 1 of the parsed tree; the served XML must keep this order for these
		// indices to hold.
		ChannelBean electricity = Global.rootarray.get(0).getRootchannelBeans().get(1);
		assertEquals("Electricity", electricity.getChannelTitle());
		assertEquals("channel_electricity", electricity.getChannelimage());
		assertEquals("Circuits", electricity.getSubjectlist().get(1).getSubjectname());
		assertEquals("subject_circuits", electricity.getSubjectlist().get(1).getImagename());
		assertEquals(3, Global.rootarray.get(0).getRootchannelBeans().get(0).getSubjectlist().size());
		assertEquals("Optics", Global.rootarray.get(1).getRootchannelBeans().get(0).getSubjectlist().get(1).getSubjectname());

		VideoView video = activity.findViewById(R.id.howtouse_videoviewid);
		assertEquals("android.resource://com.vellanex.physicsref/" + R.raw.intro, shadowOf(video).getVideoURIString());
		assertFalse(activity.isFinishing());
		// Calling the completion listener directly stands for the video reaching its end, which is
		// what starts the library screen and finishes the launcher.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.vellanex.physicsref.libraryactivity", next.getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void missingOrUnreachableLibraryParsesNothingAndScreenStillOpens() throws Exception {
		// An empty folder makes every request get a 404, so nothing is saved or parsed and the
		// screen does not finish.
		server = CdnStub.start(Files.createTempDirectory("empty-cdn").toFile());
		HowToUseVideoActivity activity = startLauncher();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "comvellanexphysicsref/library_org_1.xml").exists());
		assertTrue(Global.rootarray.isEmpty());
		assertFalse(activity.isFinishing());

		CdnStub.stop(server);
		server = null;
		// With the server gone, the proxy is pointed at port 9 on the local host so the download
		// cannot succeed; the properties are cleared in finally so a failure here cannot leak the
		// proxy into later tests.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			activity = startLauncher();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		assertTrue(Global.rootarray.isEmpty());
		assertFalse(activity.isFinishing());
	}
}
