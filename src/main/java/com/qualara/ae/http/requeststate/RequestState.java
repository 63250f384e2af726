/*
 * A single shared ThreadScope of HTTPRequest, reached through get(). doWith wraps a bare session
 * in an EmptyRequestState and runs the callback with it as the scoped request.
 */
package com.qualara.ae.http.requeststate;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.utilities.thread.ThreadScope;

public class RequestState extends ThreadScope<HTTPRequest> {
	private static RequestState THIS = new RequestState();

	private RequestState() {
	}

	public static RequestState get() {
		return THIS;
	}

	public <T> T doWith(HTTPSession session, Scope<T> cb) {
		return super.doWith(new EmptyRequestState(session), cb);
	}

}
