package com.qualara.ae.http;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.ae.http.headers.ContentType;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.http.util.Util;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Exposes information about the current request.
 */
public abstract class HTTPRequest {

	private Locale locale;

	private static final int MAX_INITIAL_BODY_CAPACITY = 64 * 1024;

	/**
	 * Caps the initial buffer at 64 KiB, so a large declared Content-Length cannot force a large
	 * allocation before any byte arrives; e.g. 10,000,000 gives 65,536.
	 */
	private static int initialBodyCapacity(int length) {
		return Math.min(length, MAX_INITIAL_BODY_CAPACITY);
	}

	/**
	 * Return a handler that can be used to send HTTPResponses asynchronously. See {@link HTTPAsyncHandler} and
	 * {@link HTTPAsyncHandler.Listener}.
	 */
	public abstract HTTPAsyncHandler getAsyncHandler(HTTPAsyncHandler.Listener listener)
			throws UnsupportedOperationException;

	public abstract List<Tuple2<String, List<String>>> getParamList();

	public abstract String getParam(String name);

	public abstract List<String> getParamValues(String name);

	public abstract Object getAttribute(String name);

	public abstract List<Tuple2<String, String>> getHeaderList();

	/**
	 * Return the values of a header
	 * 
	 * @param name
	 * @return
	 */
	public abstract String getHeader(String name);

	/**
	 * Return the values of a header (as is, with no decoding)
	 * 
	 * @param header
	 * @return
	 */
	public abstract String getHeaderNoDecode(String header);

	/**
	 * Return the context path of this request. If the context we are in is the root context, return the empty string.
	 * 
	 * @return
	 */
	public abstract String getContextPath();

	public abstract List<HTTPCookie> getCookies();

	public abstract HTTPCookie getCookie(String name);

	/**
	 * Get body as inputStream.
	 * 
	 * @return
	 * @throws IOException
	 */
	public abstract InputStream getBody() throws IOException;

	/**
	 * Get body as a string.
	 * 
	 * @return
	 * @throws IOException
	 */
	public String getBodyAsString() throws IOException {
		InputStream in = getBody();
		String cl = getHeader("Content-Length");
		// A missing or unparsable Content-Length becomes 512, and so does zero or a negative
		// value.
		int length = StringUtils.toInt(cl, 512);
		length = (length > 0) ? length : 512;

		ByteArrayOutputStream stream = new ByteArrayOutputStream(initialBodyCapacity(length));
		byte[] buffer = new byte[512];
		int size = -1;
		// Reads to the end of the stream; the declared length only sizes the initial buffer and
		// never limits how much is read.
		while ((size = in.read(buffer)) > 0) {
			stream.write(buffer, 0, size);
		}
		// Bytes are decoded as UTF-8 whatever charset the request declares.
		return stream.toString(HTTPConstants.UTF_8); // todo default charset?
	}

	/**
	 * Get body as a string. Throws an Exception if the body is larger than maxSize (in bytes).
	 * 
	 * @return
	 */
	public String getBodyAsString(long maxSize) throws IOException, HTTPException {
		InputStream in = getBody();
		String cl = getHeader("Content-Length");
		int length = StringUtils.toInt(cl, 512);
		length = (length > 0) ? length : 512;

		// Rejects early from the declared length; a maxSize of -1 or below turns off both checks.
		if ((maxSize > -1) && (length > maxSize)) {
			throw new HTTPException(ApplicationCode.HTTP_INVALID_VALUE);
		}

		ByteArrayOutputStream stream = new ByteArrayOutputStream(initialBodyCapacity(length));
		byte[] buffer = new byte[512];
		int size = -1;
		while ((size = in.read(buffer)) > 0) {
			stream.write(buffer, 0, size);
			// Checked again while reading, because the body may be longer than its declared
			// length.
			if ((maxSize > -1) && (stream.size() > maxSize)) {
				throw new HTTPException(ApplicationCode.HTTP_INVALID_VALUE);
			}
		}
		return stream.toString(HTTPConstants.UTF_8); // todo default charset?
	}

	/**
	 * Get protocol. e.g. HTTP/1.1
	 * 
	 * @return
	 */
	public abstract String getProtocol();

	public abstract String getUri();

	public abstract String getQueryString();

	public abstract Path getUriAsPath();

	public abstract HTTPMethod getMethod();

	public abstract String getRemoteAddr();

	public abstract String getLocalAddr();

	public abstract int getLocalPort();

	public abstract int getServerPort();

	/**
	 * Get a resource as a stream.
	 */
	public abstract InputStream resourceAsStream(String resource);

	public HTTPSession getSession() {
		return SessionManager.get().getSession(this);
	}

	public User getUser() {
		return (User) UserScope.get().getValue();
	}

	public long getContentLength() {
		String length = getHeader("Content-Length");
		try {
			if (length != null) {
				// A value that parses returns here; a missing or malformed header falls through to
				// the exception below.
				return Long.valueOf(length);
			}
		} catch (NumberFormatException e) {
			// ignore
		}
		throw new HTTPException(ApplicationCode.HTTP_INVALID_VALUE);
	}

	public ContentType getContentType() {
		return Util.getContentType(getHeader("Content-Type"));
	}

	public Locale getLocale() {
		// The locale is computed from Accept-Language once and then reused for this request.
		if (locale == null) {
			locale = Util.getLocale(getHeader("Accept-Language"));
		}
		return locale;
	}

	public void clean() {
		// noop
	}

	public String requestAsString() {
		String qs = getQueryString();
		// Debug text form of the request line and headers; the query string is appended only when
		// present.
		String http = getMethod() + " " + getUri() + ((qs == null) ? "" : ("?" + qs)) + " " + getProtocol() + "\n";
		for (Tuple2<String, String> t : getHeaderList()) {
			http = http + t._1() + " : " + t._2() + "\n";
		}
		return http;
	}
}
