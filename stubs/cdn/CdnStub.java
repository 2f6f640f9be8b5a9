/*
 * Stand-in for the library CDN (http://cdn.library.example/), which can't be had here: a small
 * static file server that serves the files of a folder (stubs/cdn/www) by request path, with
 * Content-Length, and 404 for a missing file. The app keeps its address: the JVM settings
 * http.proxyHost/http.proxyPort point it at this server, and a proxied request names the whole
 * URL, so only its path is used.
 */
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CdnStub {

	/** Serves the files under root on a free port of 127.0.0.1 and points the JVM's HTTP proxy at it. */
	public static HttpServer start (File root) throws IOException {
		HttpServer server = HttpServer.create (new InetSocketAddress ("127.0.0.1", 0), 0);
		server.createContext ("/", exchange -> {
			File file = new File (root, exchange.getRequestURI ().getPath ());
			if (file.isFile ()) {
				byte[] body = Files.readAllBytes (file.toPath ());
				exchange.sendResponseHeaders (200, body.length);
				try (OutputStream out = exchange.getResponseBody ()) {
					out.write (body);
				}
			} else {
				exchange.sendResponseHeaders (404, -1);
			}
			exchange.close ();
		});
		server.start ();
		System.setProperty ("http.proxyHost", "127.0.0.1");
		System.setProperty ("http.proxyPort", String.valueOf (server.getAddress ().getPort ()));
		return server;
	}

	/** Stops the server and clears the proxy settings. */
	public static void stop (HttpServer server) {
		server.stop (0);
		System.clearProperty ("http.proxyHost");
		System.clearProperty ("http.proxyPort");
	}
}
