/*
 * Session storage used by SessionManager, whose monitor calls countdown() on it before walking the
 * sessions on each pass.
 */
package com.qualara.ae.http.session;

public interface SessionStoreProvider {

    public HTTPSession load(String sessionId);

    public Iterable<HTTPSession> sessionsIterable();

    public void save(HTTPSession session);

    public void delete(String sessionId);

    public void countdown();
}
