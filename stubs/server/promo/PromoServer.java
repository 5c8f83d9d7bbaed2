// Stand-in for the promoted-apps server behind serverUrl, run on this machine by the start
// command and the tests: it answers the app's form POST (field packagename) with the catalogue
// beside this file, its icon URLs put on the server's own address, and serves those icons.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public final class PromoServer {
	static final Path DIR = Paths.get("stubs", "server", "promo");
	public final AtomicInteger posts = new AtomicInteger();
	private final HttpServer server;
	private final Path catalogue;

	public PromoServer() throws IOException {
		this(DIR.resolve("catalogue.json"));
	}

	public PromoServer(Path catalogue) throws IOException {
		this.catalogue = catalogue;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String url() {
		return base() + "/apps";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] body;
		if ("POST".equals(exchange.getRequestMethod())) {
			posts.incrementAndGet();
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			body = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8)
					.replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
			if (!form.startsWith("packagename=")) {
				status = 400;
				body = "{\"error\":\"packagename is missing\"}".getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json");
		} else {
			Path icon = DIR.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
			if (icon.toString().endsWith(".png") && Files.exists(icon)) {
				body = Files.readAllBytes(icon);
				exchange.getResponseHeaders().set("Content-Type", "image/png");
			} else {
				status = 404;
				body = new byte[0];
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
