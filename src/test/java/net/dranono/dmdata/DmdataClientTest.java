/*
 * Checks the Project tab of the settings window against a local HttpServer that plays the socket
 * service. GET requests list one closed slot followed by the open ones, and DELETE removes the
 * slot named in the path. A URL stream handler factory sends https requests for the service host
 * to that server and makes every other host unknown. The test waits for one close button per open
 * slot, clicks the first and expects one button left.
 */
package net.dranono.dmdata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import net.dranono.gui.ProjectPanel;
import net.dranono.gui.SettingsFrame;

/**
 * The Project tab as the settings window builds it, with the DMDATA service played by a
 * server on the loopback address: https requests to the service's host go to it, any other host
 * stays unknown as in every test.
 */
class DmdataClientTest {

	@Test
	void projectTabListsTheOpenSlotsAndCloseRemovesOne() throws Exception {
		// Changed by the server thread on DELETE and read by it on GET, so the listing always
		// reflects earlier deletes.
		List<String> open = new ArrayList<>(List.of("1", "2"));
		// Port 0 takes any free port; the handler reads the real one from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/v2/socket", exchange -> {
			String body = "{\"status\":\"ok\"}";
			if (exchange.getRequestMethod().equals("DELETE")) {
				// DELETE /v2/socket/1 leaves "2"; remove gets a String, so it removes by value,
				// not by index.
				open.remove(exchange.getRequestURI().getPath().substring("/v2/socket/".length()));
			} else {
				// With "1" and "2" open the items are slot 9 closed, then 1 and 2 open; the test
				// expects two close buttons, so the closed slot gets none.
				body = "{\"status\":\"ok\",\"items\":[" + slot("9", "closed")
						+ open.stream().map(id -> "," + slot(id, "open")).collect(Collectors.joining()) + "]}";
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		// Returning null keeps the default handlers for other protocols; the factory can be set
		// only once per JVM, and a second call throws an Error.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				if (!url.getHost().equals("api.dmdata.jp")) {
					throw new UnknownHostException(url.getHost());
				}
				// getFile keeps the path and query, so the request reaches the local server over
				// plain http.
				return new URL("http", "127.0.0.1", server.getAddress().getPort(), url.getFile()).openConnection();
			}
		});
		try {
			SettingsFrame.instance.initTabs();
			ProjectPanel tab = find(SettingsFrame.instance, ProjectPanel.class, 1).get(0);
			// find retries for up to 10 seconds until two buttons appear and otherwise returns
			// what it has, so the assertion shows the count.
			List<JButton> close = find(tab, JButton.class, 2);
			assertEquals(2, close.size());
			close.get(0).doClick();
			assertEquals(1, find(tab, JButton.class, 1).size());
		} finally {
			// The server is stopped even on failure; the factory stays installed for the rest of
			// the JVM.
			server.stop(0);
		}
	}

	/** An item of the slot list answer. */
	private static String slot(String id, String status) {
		return "{\"id\":" + id + ",\"appName\":\"A\",\"start\":\"2026-12-15T10:00:00+09:00\",\"status\":\"" + status
				+ "\"}";
	}

	/** The components of a type in the container, read on the event thread, once there are n. */
	private static <T> List<T> find(Container container, Class<T> type, int n) throws Exception {
		List<T> found = new ArrayList<>();
		// Each try rebuilds the list from scratch, so components that have gone are not counted.
		for (int i = 0; i < 100 && found.size() != n; i++) {
			Thread.sleep(100);
			found.clear();
			// The tree is read on the event thread, where the tab is built.
			EventQueue.invokeAndWait(() -> collect(container, type, found));
		}
		return found;
	}

	/** Adds the components of a type in the container, at any depth. */
	private static <T> void collect(Container container, Class<T> type, List<T> found) {
		// Depth-first over all nested containers, so components inside matches are counted too.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				collect((Container) c, type, found);
			}
		}
	}
}
