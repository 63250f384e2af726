/*
 * Shared string keys for request and reply tokens, the nonce, the roundtrip flag, session
 * inactivity configuration, the UTF-8 charset name and two cache-related header names.
 */
package com.qualara.ae.http;

public interface HTTPConstants {
	public static final String REQUEST_TOKEN = "request-token";
	public static final String REPLY_TOKEN = "reply-token";
	public static final String REQUEST_ROUNDTRIP = "request-roundtrip";
	public static final String UTF_8 = "UTF-8";
	public static final String SESSION_MAX_INACTIVITY_TIME = "session.max.inactivity.time";
	public static final String REPLY_NONCE = "reply-nonce";

	public static final String CACHE_CONTROL = "Cache-Control";
	public static final String PRAGMA = "Pragma";
}
