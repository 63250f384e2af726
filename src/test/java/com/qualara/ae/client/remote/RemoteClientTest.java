package com.qualara.ae.client.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

/**
 * The remote client's session over HTTP, against a server on the loopback interface that answers
 * the login and logout calls.
 */
public class RemoteClientTest {

	private static void reply(HttpExchange exchange, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	@Test
	public void loginKeepsTheSessionTokenUntilLogout() throws Exception {
		final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/security/login", exchange -> {
			seen.add(exchange.getRequestHeaders().getFirst("Authorization"));
			exchange.getResponseHeaders().add("request-token", "tok");
			reply(exchange, "[\"EXECUTE\"]");
		});
		server.createContext("/security/logout", exchange -> {
			seen.add(exchange.getRequestHeaders().getFirst("request-token"));
			reply(exchange, "");
		});
		server.start();
		try {
			Properties props = new Properties();
			props.setProperty("server", "localhost");
			props.setProperty("port", String.valueOf(server.getAddress().getPort()));
			props.setProperty("user.name", "u");
			props.setProperty("password", "p");
			RemoteClient client = new RemoteClient(new ApiContext(props, Locale.ENGLISH));

			assertEquals(Collections.singletonList("EXECUTE"), new ArrayList<String>(client.login()));
			assertEquals("tok", client.getContext());
			client.logout();
			assertNull(client.getContext());
			assertEquals("BASIC " + Base64.getEncoder().encodeToString("u:p".getBytes(StandardCharsets.UTF_8)), seen.get(0));
			assertEquals("tok", seen.get(1));
		} finally {
			server.stop(0);
		}
	}
}
