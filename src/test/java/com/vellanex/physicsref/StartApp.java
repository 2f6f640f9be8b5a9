/*
 * Runs the manifest's launcher activity end to end against the CDN server and reports what it
 * shows. The launcher class comes from the package manager's launch intent and is built with that
 * intent. The main looper is then idled every 50 ms until Global.rootarray fills or 20 seconds
 * pass. Afterwards the decor view tree is printed depth first and drawn into a bitmap saved as
 * PNG, and the proxy settings are cleared in finally even when a step throws.
 */
package com.vellanex.physicsref;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cdn.CdnStub;

/**
 * Starts the app in its host as a user would: `mvn -B test -Dtest=StartApp`. The CDN stub serves
 * the library, the manifest's launcher starts, the main looper runs until the library is parsed,
 * then the views on screen are printed and a screenshot is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HttpServer server = CdnStub.start(new File("stubs/cdn/www"));
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// Follows whatever activity the manifest marks as launcher, so renaming that activity
			// needs no change here.
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			// Ends without failing on timeout; an empty library only shows as "0 roots" in the
			// output.
			for (long end = System.currentTimeMillis() + 20000; Global.rootarray.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50))
				shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Library parsed: " + Global.rootarray.size() + " roots");

			View decor = activity.getWindow().getDecorView();
			print(decor, "");
			// Uses the size laid out by setup; a zero width or height would make createBitmap
			// throw.
			Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(screen));
			try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: target/start-screen.png");
		} finally {
			CdnStub.stop(server);
		}
	}

	static void print(View view, String indent) {
		// Views with no id print an empty id; other ids are shown by their resource entry name.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		// Each level of the tree adds two spaces of indent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
