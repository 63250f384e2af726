/*
 * Request methods the server distinguishes: standard HTTP verbs plus the WebDAV ones.
 */
package com.qualara.ae.http;

public enum HTTPMethod {
	GET,
	POST,
	PUT,
	DELETE,
	OPTIONS,
	HEAD,
	MKCOL,
	PROPFIND,
	PROPPATCH,
	MOVE,
	COPY,
	LOCK,
	UNLOCK
}
