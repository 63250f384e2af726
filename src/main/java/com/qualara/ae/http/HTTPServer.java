/*
 * Runs one HTTP listener per process, held in the static THIS and guarded by the class lock. start
 * builds a Tyrus websocket container on Grizzly, adds the websocket endpoint, starts it, and then
 * reaches into the container's private HTTP server to mount Handler at "/". For each request,
 * Handler looks up the request processor, catches the response it commits and writes status,
 * headers, cookies and body. GrizzlyRequest parses the query string once into ordered name/values
 * pairs and decodes URIs and headers. stop tears down the container and releases the thread that
 * keeps the process alive.
 */
package com.qualara.ae.http;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.ae.websocket.endpoints.RemoteAnalyticApiMessageTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.websocket.DeploymentException;

import org.glassfish.grizzly.http.Cookie;
import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.glassfish.tyrus.container.grizzly.server.GrizzlyServerContainer;
import org.glassfish.tyrus.spi.ServerContainer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Listens for HTTP requests on the port set by http.port (0 takes any free port) and hands each to
 * the registered {@link HTTPRequestProcessor}, writing back the response it commits. A request no
 * processor takes is answered 404. The same port serves the websocket endpoint of the remote
 * analytic API, through the websocket container whose HTTP server takes the other requests.
 */
public class HTTPServer {

	private static final Logger log = Logger.getLogger(HTTPServer.class);

	/**
	 * Set only by start and cleared by stop, so a null means no listener is running.
	 */
	private static HTTPServer THIS;

	private final ServerContainer container;

	// The container's threads are daemons: this one keeps the process serving until stop().
	private final java.util.concurrent.CountDownLatch stopped = new java.util.concurrent.CountDownLatch(1);

	private HTTPServer(ServerContainer container) {
		this.container = container;
		Thread serving = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					stopped.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}, "http-server");
		// Set explicitly because a new thread takes its daemon status from the thread that creates
		// it.
		serving.setDaemon(false);
		serving.start();
	}

	/**
	 * Starts the listener, once; later calls return the running one.
	 */
	public static synchronized HTTPServer start() throws IOException {
		if (THIS == null) {
			ServerContainer container = new GrizzlyServerContainer().createContainer(Collections.<String, Object>emptyMap());
			try {
				container.addEndpoint(RemoteAnalyticApiMessageTransport.class);
				// When http.port is not set, the listener uses port 9080.
				container.start("/", Config.getInt("http.port", 9080));
				// the container keeps its HTTP server to itself: the other requests are handed
				// to this listener's handler through it
				Field field = container.getClass().getDeclaredField("server");
				// Needed because the field is private; if the field is missing or access is
				// refused, a ReflectiveOperationException is caught below.
				field.setAccessible(true);
				((HttpServer) field.get(container)).getServerConfiguration().addHttpHandler(new Handler(), "/");
			} catch (DeploymentException e) {
				// A failure to add the endpoint or to start the container reaches the caller as an
				// IOException.
				throw new IOException(e);
			} catch (ReflectiveOperationException e) {
				// The container is already listening by this point, so it is stopped before the
				// failure is reported.
				container.stop();
				throw new IOException(e);
			}
			// THIS is assigned only once the handler is mounted, so get never returns a listener
			// that is half set up.
			THIS = new HTTPServer(container);
			if (log.isEnabledFor(Level.INFO)) log.info("HTTP listener started on port " + THIS.getPort());
		}
		return THIS;
	}

	public static synchronized HTTPServer get() {
		return THIS;
	}

	/**
	 * Releasing the latch ends the serving thread, and clearing THIS lets a later start build a
	 * fresh container.
	 */
	public static synchronized void stop() {
		if (THIS != null) {
			THIS.container.stop();
			THIS.stopped.countDown();
			THIS = null;
		}
	}

	public int getPort() {
		// The port is read from the container itself, cast to the Tyrus server container type, and
		// not from the http.port setting.
		return ((org.glassfish.tyrus.server.TyrusServerContainer) container).getPort();
	}

	private static class Handler extends HttpHandler {

		@Override
		public void service(Request req, Response resp) throws Exception {
			try {
				// The processor is looked up on every request, so one registered after start is
				// still used.
				HTTPRequestProcessor processor = ServiceRegistrar.get().getServiceOrNull(HTTPRequestProcessor.class);
				final GrizzlyRequest request = new GrizzlyRequest(req);
				// A one-element array lets the anonymous handler pass the response back; if commit
				// is called more than once, the last response wins.
				final HTTPResponse[] committed = new HTTPResponse[1];
				boolean served = (processor != null) && processor.serve(request, new HTTPRequestProcessor.HTTPResponseHandler() {
					@Override
					public void commit(HTTPResponse response) {
						committed[0] = response;
					}
				});
				// A 404 goes out both when serve returns false and when it returns true without
				// committing a response.
				if (!served || committed[0] == null) {
					resp.setStatus(404);
				} else {
					write(req, resp, committed[0]);
				}
			} catch (Throwable t) {
				// Any Throwable, Errors included, is logged and answered with 500.
				if (log.isEnabledFor(Level.ERROR)) log.error("Cannot serve " + req.getRequestURI(), t);
				resp.setStatus(500);
			}
		}

		private void write(Request req, Response resp, HTTPResponse response) throws IOException {
			resp.setStatus(response.getStatusCode());
			for (Tuple2<String, String> h : response.getHeaders()) {
				resp.addHeader(h._1(), h._2());
			}
			for (HTTPCookie c : response.getCookies()) {
				resp.addHeader("Set-Cookie", c.toSetCookieHeader());
			}
			if (response.getContentType() != null) {
				resp.setContentType(response.getContentType());
			}
			// A HEAD request gets the status, headers, cookies and content type but no body and no
			// Content-Length.
			if ("HEAD".equals(req.getMethod().getMethodString())) {
				return;
			}
			// Full responses are buffered in memory to set an exact Content-Length; any other
			// response is streamed and then flushed.
			if (response instanceof HTTPFullResponse) {
				// the whole body is known: it is sent with its exact length
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				response.writeTo(body);
				resp.setContentLengthLong(body.size());
				body.writeTo(resp.getOutputStream());
			} else {
				OutputStream out = resp.getOutputStream();
				response.writeTo(out);
				out.flush();
			}
		}
	}

	/**
	 * A request as the listener received it.
	 */
	static class GrizzlyRequest extends HTTPRequest {

		private final Request req;
		/**
		 * Each name appears once, in the order it first occurs, with all its values in order; e.g.
		 * "a=1&b&a=2" gives a=[1,2] and b=[""].
		 */
		private final List<Tuple2<String, List<String>>> params = new ArrayList<Tuple2<String, List<String>>>();

		GrizzlyRequest(Request req) {
			this.req = req;
			String query = req.getQueryString();
			if (query != null) {
				for (String pair : query.split("&")) {
					// Empty pairs, such as the gap in "a=1&&b=2", are skipped.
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
				// URLDecoder turns '+' into a space; a malformed escape such as "%zz" throws
				// IllegalArgumentException, and the raw text is returned instead.
				return URLDecoder.decode(s, HTTPConstants.UTF_8);
			} catch (UnsupportedEncodingException e) {
				return s;
			} catch (IllegalArgumentException e) {
				return s;
			}
		}

		@Override
		public HTTPAsyncHandler getAsyncHandler(HTTPAsyncHandler.Listener listener) throws UnsupportedOperationException {
			// Asynchronous handling is not offered by this listener.
			throw new UnsupportedOperationException();
		}

		@Override
		public List<Tuple2<String, List<String>>> getParamList() {
			// This is the parsed list itself, so a change made by a caller shows in later lookups.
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
			return req.getAttribute(name);
		}

		@Override
		public List<Tuple2<String, String>> getHeaderList() {
			List<Tuple2<String, String>> list = new ArrayList<Tuple2<String, String>>();
			for (String name : req.getHeaderNames()) {
				for (String v : req.getHeaders(name)) {
					list.add(new Tuple2<String, String>(name, v));
				}
			}
			return list;
		}

		@Override
		public String getHeader(String name) {
			String value = getHeaderNoDecode(name);
			// '+' is escaped as %2B before decoding so that a literal plus stays a plus and does
			// not turn into a space; getUri does the same.
			return (value == null) ? null : decode(value.replace("+", "%2B"));
		}

		@Override
		public String getHeaderNoDecode(String header) {
			return req.getHeader(header);
		}

		@Override
		public String getContextPath() {
			// Empty because Handler is mounted at the root path "/".
			return "";
		}

		@Override
		public List<HTTPCookie> getCookies() {
			List<HTTPCookie> cookies = new ArrayList<HTTPCookie>();
			Cookie[] received = req.getCookies();
			if (received != null) {
				for (Cookie c : received) {
					// These cookies come from the request, so they get no path and a max age of
					// -1.
					cookies.add(new HTTPCookie(c.getName(), c.getValue()));
				}
			}
			return cookies;
		}

		@Override
		public HTTPCookie getCookie(String name) {
			// The cookies are read again on each call, and the first cookie with a matching name
			// is returned.
			for (HTTPCookie c : getCookies()) {
				if (c.getName().equals(name)) {
					return c;
				}
			}
			return null;
		}

		@Override
		public InputStream getBody() throws IOException {
			return req.getInputStream();
		}

		@Override
		public String getProtocol() {
			return req.getProtocol().getProtocolString();
		}

		@Override
		public String getUri() {
			return decode(req.getRequestURI().replace("+", "%2B"));
		}

		@Override
		public String getQueryString() {
			return req.getQueryString();
		}

		@Override
		public Path getUriAsPath() {
			return new Path(getUri());
		}

		@Override
		public HTTPMethod getMethod() {
			// The method name is uppercased before it is matched against the HTTPMethod constants.
			return HTTPMethod.valueOf(req.getMethod().getMethodString().toUpperCase());
		}

		@Override
		public String getRemoteAddr() {
			return req.getRemoteAddr();
		}

		@Override
		public String getLocalAddr() {
			return req.getLocalAddr();
		}

		@Override
		public int getLocalPort() {
			return req.getLocalPort();
		}

		@Override
		public int getServerPort() {
			return req.getServerPort();
		}

		@Override
		public InputStream resourceAsStream(String resource) {
			// The leading '/' is dropped because ClassLoader resource names are given without one.
			return HTTPServer.class.getClassLoader().getResourceAsStream(resource.startsWith("/") ? resource.substring(1) : resource);
		}
	}
}
