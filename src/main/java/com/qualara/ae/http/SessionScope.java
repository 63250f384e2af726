/*
 * Single shared thread scope for an HTTPSession, created once and reached only through get().
 */
package com.qualara.ae.http;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.utilities.thread.ThreadScope;

public class SessionScope extends ThreadScope<HTTPSession> {

	private static final SessionScope THIS = new SessionScope();

	private SessionScope() {}

	public static SessionScope get() {
		return THIS;
	}

}
