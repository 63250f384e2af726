package com.qualara.ae.http;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Listens for HTTP requests on the port set by http.port (0 takes any free port) and hands each to
 * the registered {@link HTTPRequestProcessor}, writing back the response it commits. A request no
 * processor takes is answered 404.
 */
public class HTTPServer {

	private static final Logger log = Logger.getLogger(HTTPServer.class);

	private static HTTPServer THIS;

	private final HttpServer server;
	private final ExecutorService pool;

	private HTTPServer(HttpServer server, ExecutorService pool) {
		this.server = server;
		this.pool = pool;
	}

	/**
	 * Starts the listener, once; later calls return the running one.
	 */
	public static synchronized HTTPServer start() throws IOException {
		if (THIS == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress(Config.getString("http.host", "0.0.0.0"),
					Config.getInt("http.port", 9080)), 0);
			ExecutorService pool = Executors.newCachedThreadPool();
			server.setExecutor(pool);
			server.createContext("/", new Handler());
			server.start();
			THIS = new HTTPServer(server, pool);
			if (log.isEnabledFor(Level.INFO)) log.info("HTTP listener started on port " + THIS.getPort());
		}
		return THIS;
	}

	public static synchronized HTTPServer get() {
		return THIS;
	}

	public static synchronized void stop() {
		if (THIS != null) {
			THIS.server.stop(0);
			THIS.pool.shutdownNow();
			THIS = null;
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private static class Handler implements HttpHandler {

		@Override
		public void handle(final HttpExchange exchange) throws IOException {
			try {
				HTTPRequestProcessor processor = ServiceRegistrar.get().getServiceOrNull(HTTPRequestProcessor.class);
				final ExchangeRequest request = new ExchangeRequest(exchange);
				final HTTPResponse[] committed = new HTTPResponse[1];
				boolean served = (processor != null) && processor.serve(request, new HTTPRequestProcessor.HTTPResponseHandler() {
					@Override
					public void commit(HTTPResponse response) {
						committed[0] = response;
					}
				});
				if (!served || committed[0] == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					write(exchange, committed[0]);
				}
			} catch (Throwable t) {
				if (log.isEnabledFor(Level.ERROR)) log.error("Cannot serve " + exchange.getRequestURI(), t);
				try {
					exchange.sendResponseHeaders(500, -1);
				} catch (IOException e) {
					// headers already sent
				}
			} finally {
				exchange.close();
			}
		}

		private void write(HttpExchange exchange, HTTPResponse response) throws IOException {
			for (Tuple2<String, String> h : response.getHeaders()) {
				exchange.getResponseHeaders().add(h._1(), h._2());
			}
			for (HTTPCookie c : response.getCookies()) {
				exchange.getResponseHeaders().add("Set-Cookie", c.toSetCookieHeader());
			}
			if (response.getContentType() != null) {
				exchange.getResponseHeaders().set("Content-Type", response.getContentType());
			}
			boolean noBody = "HEAD".equals(exchange.getRequestMethod());
			if (response instanceof HTTPFullResponse) {
				// the whole body is known: it is sent with its exact length
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				response.writeTo(body);
				exchange.sendResponseHeaders(response.getStatusCode(), (noBody || body.size() == 0) ? -1 : body.size());
				if (!noBody && body.size() > 0) {
					body.writeTo(exchange.getResponseBody());
				}
			} else {
				exchange.sendResponseHeaders(response.getStatusCode(), noBody ? -1 : 0);
				if (!noBody) {
					OutputStream out = exchange.getResponseBody();
					response.writeTo(out);
					out.flush();
				}
			}
		}
	}

	/**
	 * A request as the listener received it.
	 */
	static class ExchangeRequest extends HTTPRequest {

		private final HttpExchange exchange;
		private final List<Tuple2<String, List<String>>> params = new ArrayList<Tuple2<String, List<String>>>();

		ExchangeRequest(HttpExchange exchange) {
			this.exchange = exchange;
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null) {
				for (String pair : query.split("&")) {
					if (pair.length() == 0) {
						continue;
					}
					int eq = pair.indexOf('=');
					String name = decode(eq < 0 ? pair : pair.substring(0, eq));
					String value = (eq < 0) ? "" : decode(pair.substring(eq + 1));
					List<String> values = getParamValues(name);
					if (values == null) {
						values = new ArrayList<String>();
						params.add(new Tuple2<String, List<String>>(name, values));
					}
					values.add(value);
				}
			}
		}

		private static String decode(String s) {
			try {
				return URLDecoder.decode(s, HTTPConstants.UTF_8);
			} catch (UnsupportedEncodingException e) {
				return s;
			} catch (IllegalArgumentException e) {
				return s;
			}
		}

		@Override
		public HTTPAsyncHandler getAsyncHandler(HTTPAsyncHandler.Listener listener) throws UnsupportedOperationException {
			throw new UnsupportedOperationException();
		}

		@Override
		public List<Tuple2<String, List<String>>> getParamList() {
			return params;
		}

		@Override
		public String getParam(String name) {
			List<String> values = getParamValues(name);
			return (values == null || values.isEmpty()) ? null : values.get(0);
		}

		@Override
		public List<String> getParamValues(String name) {
			for (Tuple2<String, List<String>> p : params) {
				if (p._1().equals(name)) {
					return p._2();
				}
			}
			return null;
		}

		@Override
		public Object getAttribute(String name) {
			return exchange.getAttribute(name);
		}

		@Override
		public List<Tuple2<String, String>> getHeaderList() {
			List<Tuple2<String, String>> list = new ArrayList<Tuple2<String, String>>();
			for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
				for (String v : e.getValue()) {
					list.add(new Tuple2<String, String>(e.getKey(), v));
				}
			}
			return list;
		}

		@Override
		public String getHeader(String name) {
			String value = getHeaderNoDecode(name);
			return (value == null) ? null : decode(value.replace("+", "%2B"));
		}

		@Override
		public String getHeaderNoDecode(String header) {
			return exchange.getRequestHeaders().getFirst(header);
		}

		@Override
		public String getContextPath() {
			return "";
		}

		@Override
		public List<HTTPCookie> getCookies() {
			List<HTTPCookie> cookies = new ArrayList<HTTPCookie>();
			List<String> headers = exchange.getRequestHeaders().get("Cookie");
			if (headers != null) {
				for (String header : headers) {
					for (String c : header.split(";")) {
						int eq = c.indexOf('=');
						if (eq > 0) {
							cookies.add(new HTTPCookie(c.substring(0, eq).trim(), c.substring(eq + 1).trim()));
						}
					}
				}
			}
			return cookies;
		}

		@Override
		public HTTPCookie getCookie(String name) {
			for (HTTPCookie c : getCookies()) {
				if (c.getName().equals(name)) {
					return c;
				}
			}
			return null;
		}

		@Override
		public InputStream getBody() throws IOException {
			return exchange.getRequestBody();
		}

		@Override
		public String getProtocol() {
			return exchange.getProtocol();
		}

		@Override
		public String getUri() {
			return exchange.getRequestURI().getPath();
		}

		@Override
		public String getQueryString() {
			return exchange.getRequestURI().getRawQuery();
		}

		@Override
		public Path getUriAsPath() {
			return new Path(getUri());
		}

		@Override
		public HTTPMethod getMethod() {
			return HTTPMethod.valueOf(exchange.getRequestMethod().toUpperCase());
		}

		@Override
		public String getRemoteAddr() {
			return exchange.getRemoteAddress().getAddress().getHostAddress();
		}

		@Override
		public String getLocalAddr() {
			return exchange.getLocalAddress().getAddress().getHostAddress();
		}

		@Override
		public int getLocalPort() {
			return exchange.getLocalAddress().getPort();
		}

		@Override
		public int getServerPort() {
			return exchange.getLocalAddress().getPort();
		}

		@Override
		public InputStream resourceAsStream(String resource) {
			return HTTPServer.class.getClassLoader().getResourceAsStream(resource.startsWith("/") ? resource.substring(1) : resource);
		}
	}
}
