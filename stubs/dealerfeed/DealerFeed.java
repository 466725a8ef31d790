package dealerfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the dealer feed server, which can't be had here: a local HTTP server that answers
 * the feed paths the app opens (.../ret_service.aspx) with the dealer list kept in a data file
 * (dealers.xml beside this file), and 404 for anything else. The app's URLs stay as they are: start
 * points the JVM's HTTP proxy settings (http.proxyHost, http.proxyPort) at this server.
 */
public class DealerFeed {
	public static HttpServer start(final Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = null;
				if (exchange.getRequestURI().getPath().endsWith("/ret_service.aspx"))
					body = Files.readAllBytes(data);
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null)
					exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
