package com.qualara.ae.http.session.impl;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionStoreProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the sessions of this server in memory, by session id. The HTTP module registers it when no
 * other store is registered.
 */
public class MemorySessionStoreProvider implements SessionStoreProvider {

	/**
	 * A concurrent map, so requests may load, save and delete at the same time. Sessions live only
	 * in this JVM and are lost when it stops. A null id throws NullPointerException.
	 */
	private final Map<String, HTTPSession> sessions = new ConcurrentHashMap<String, HTTPSession>();

	@Override
	public HTTPSession load(String sessionId) {
		return sessions.get(sessionId);
	}

	@Override
	public Iterable<HTTPSession> sessionsIterable() {
		// A live view. Iterating over it never throws ConcurrentModificationException, though
		// saves and deletes made meanwhile may or may not show.
		return sessions.values();
	}

	@Override
	public void save(HTTPSession session) {
		// Saving under an id that is already held replaces that session.
		sessions.put(session.getSessionId(), session);
	}

	@Override
	public void delete(String sessionId) {
		sessions.remove(sessionId);
	}

	@Override
	public void countdown() {
		// the session manager counts each session down as it sweeps them
	}
}
