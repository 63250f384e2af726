/*
 * An HTTPRequest that carries nothing but a session, used by RequestState.doWith to put a session
 * into thread scope when there is no live request. Getters that need real request data throw
 * UnsupportedOperationException: body, context path, async handler, headers, params, method and
 * URI. The remaining getters return null, or 0 for the two ports. Code running under this scope
 * must avoid the throwing getters and null-check the others.
 */
package com.qualara.ae.http.requeststate;

import com.qualara.ae.http.HTTPAsyncHandler;
import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EmptyRequestState extends HTTPRequest {
	/**
	 * The session returned by getSession; it is set once in the constructor and never changed
	 * here.
	 */
	private HTTPSession session;

	public EmptyRequestState(HTTPSession session) {
		this.session= session;
	}

	@Override
	public HTTPSession getSession() {
		return session;
	}

	@Override
	public InputStream getBody() throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getContextPath() {
		throw new UnsupportedOperationException();
	}

	@Override
	public HTTPAsyncHandler getAsyncHandler(HTTPAsyncHandler.Listener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getHeader(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getHeaderNoDecode(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Tuple2<String, String>> getHeaderList() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getParam(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<String> getParamValues(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Tuple2<String, List<String>>> getParamList() {
		throw new UnsupportedOperationException();
	}

	@Override
	public HTTPMethod getMethod() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUri() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Unlike getUri, which throws, this returns null, so a caller probing only the path gets null
	 * rather than an exception.
	 */
	@Override
	public Path getUriAsPath() {
		return null;
	}

	/**
	 * Attribute, cookie, query-string, protocol, address and resource lookups all return null from
	 * here on, so callers must check for null rather than catch.
	 */
	@Override
	public Object getAttribute(String name) {
		return null;
	}

	@Override
	public HTTPCookie getCookie(String name) {
		return null;
	}

	@Override
	public List<HTTPCookie> getCookies() {
		return null;
	}

	@Override
	public String getQueryString() {
		return null;
	}

	@Override
	public String getProtocol() {
		return null;
	}

	@Override
	public String getRemoteAddr() {
		return null;
	}

	@Override
	public InputStream resourceAsStream(String locations) {
		return null;
	}

	/**
	 * Both port getters return 0 because there is no connection behind this request.
	 */
	@Override
	public int getServerPort() {
		return 0;
	}

	@Override
	public String getLocalAddr() {
		return null;
	}

	@Override
	public int getLocalPort() {
		return 0;
	}
}
