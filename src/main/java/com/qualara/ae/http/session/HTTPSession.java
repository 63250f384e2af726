/*
 * Holds the state of one client session: an identity, user and locale supplied by subclasses, a
 * concurrent map of named variables read and written by package classes such as SessionVariable,
 * and an expiration counter. SessionManager's monitor task decrements the counter of each
 * unexpired session on every pass, and terminates an expired session whose count is exactly zero.
 * save() hands the session to SessionManager, which writes it to the registered
 * SessionStoreProvider.
 */
package com.qualara.ae.http.session;

import com.qualara.ae.security.User;
import com.qualara.utilities.collections.LruCache;
import com.qualara.utilities.http.MessageTransportSession;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Defines session context for a web client.
 *
 */
public abstract class HTTPSession implements MessageTransportSession {

    /**
     * Interval between passes of the SessionManager monitor task, each of which lowers an
     * unexpired session's count by one.
     */
    public final static int SESSION_MONITOR_FREQUENCY_IN_MILLISECONDS = 5000;

    private Map<String, Object> variables = new ConcurrentHashMap<String, Object>();
    private static Logger log = Logger.getLogger(HTTPSession.class);
    /**
     * Starting at 3, three monitor passes take it to 0, and the fourth pass finds the session
     * expired and terminates it.
     */
    private int expirationCount;
    private boolean stale = false;

    /**
     * Create a new <code>HTTPSession</code>.
     */
    public HTTPSession() {
        // Every session starts with an 8-entry nonce cache, and getNonceCache casts this entry, so
        // storing another type under this key breaks that cast.
        variables.put("reply-nonce", new LruCache(8));
    }

    public abstract String getSessionId();

    public abstract void terminate();

    public abstract long lastTouched();

    public abstract void touch();

    public abstract User getUser();

    public abstract Locale getLocale();

    public abstract void updateUser(User user);

    public void save() {
        SessionManager.get().save(this);
    }

    void set(String name, Object value) {
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Setting name=" + name + ", to value=" + value.toString());
        variables.put(name, value);
    }

    Object get(String name) {
        if (log.isEnabledFor(Level.DEBUG)) log.debug("getting name=" + name + ", with value=" + variables.get(name));
        return variables.get(name);
    }

    void remove(String name) {
        variables.remove(name);
    }

    public void incExpirationCount() {
        this.expirationCount++;
    }

    public void decExpirationCount() {
        if (expirationCount > 0) {
            this.expirationCount--;
        }
    }

    public void setExpirationCount(int count) {
        this.expirationCount = count;
    }

    public int getExpirationCount() {
        return expirationCount;
    }

    public boolean isExpired() {
        return expirationCount <= 0;
    }

    @SuppressWarnings("unchecked")
    public LruCache<String, Object> getNonceCache() {
        return (LruCache<String, Object>) variables.get("reply-nonce");
    }
    
    public boolean isUserStale(){
        return stale;
    }
    
    public void setUserStale(boolean v){
        stale = v;
    }
}
