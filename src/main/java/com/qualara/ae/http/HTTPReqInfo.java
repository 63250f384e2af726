/*
 * Value pairing a URI with a set of allowed methods. It is compared and hashed on both fields, so
 * it can serve as a map or set key.
 */
package com.qualara.ae.http;

import com.qualara.utilities.path.Path;
import com.qualara.utilities.validation.ValidationUtils;

import java.util.EnumSet;

/**
 * Basic info of a request.
 */
public class HTTPReqInfo {

	private String uri;

	private EnumSet<HTTPMethod> method;

	public HTTPReqInfo(String uri, EnumSet<HTTPMethod> method) {
		// Rejecting nulls here lets equals, hashCode and toString dereference both fields without
		// checks.
		ValidationUtils.notNull(uri, "uri can not be null");
		ValidationUtils.notNull(method, "method can not be null");
		this.uri = uri;
		this.method = method;
	}

	public String getUri() {
		return uri;
	}

	public Path getURIAsPath() {
		return new Path(uri);
	}

	public EnumSet<HTTPMethod> getMethod() {
		return method;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return uri + " " + method;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof HTTPReqInfo) {
			HTTPReqInfo other = HTTPReqInfo.class.cast(o);
			return uri.equals(other.uri) && method.equals(other.method);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Equal infos share the same uri and method set, so they always produce the same hash.
		return 37 * uri.hashCode() + method.hashCode();
	}
}
