/*
 * Base for HTTP sessions. It holds per-session variables, an expiration counter, a reply-nonce
 * cache and a stale-user flag, while identity, user, locale, realm and timing come from
 * subclasses. SessionManager's monitor runs every 5 seconds: it decrements the counter of sessions
 * not yet expired and terminates a session once its counter reads 0. The manager's permission
 * invalidation sets the stale flag, and save hands the session back to that manager to be stored.
 */
package com.qualara.ae.http.session;

import com.qualara.ae.security.User;
import com.qualara.utilities.collections.LruCache;
import com.qualara.utilities.http.MessageTransportSession;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class HTTPSession implements MessageTransportSession {

    public final static int SESSION_MONITOR_FREQUENCY_IN_MILLISECONDS = 5000;

    private final static String REPLY_NONCE = "reply-nonce";

    /**
     * A ConcurrentHashMap rejects null keys and values, so set and get need non-null names and set
     * needs a non-null value.
     */
    private Map<String, Object> variables = new ConcurrentHashMap<String, Object>();

    private static Logger log = LogManager.getLogger(HTTPSession.class);

    private int expirationCount;

    private boolean stale = false;

    public HTTPSession() {
        // Every session starts with an eight-entry LRU nonce cache under the reply-nonce key,
        // which getNonceCache casts back. Removing that key makes getNonceCache return null.
        variables.put(REPLY_NONCE, new LruCache(8));
    }

    public abstract String getSessionId();

    public abstract void terminate();

    public abstract long lastTouched();

    public abstract void touch();

    public abstract User getUser();

    public abstract Locale getLocale();
    
    public abstract String getRealm();

    public abstract void updateUser(User user);

    public void save() {
        // Storage failures reach the caller as SessionStoreException thrown by the manager.
        SessionManager.get().save(this);
    }

    void set(String name, Object value) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Setting name=" + name + ", to value=" + value.toString());
        }


        variables.put(name, value);
    }

    Object get(String name) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("getting name=" + name + ", with value=" + variables.get(name));
        }

        return variables.get(name);
    }

    void remove(String name) {
        variables.remove(name);
    }

    public void incExpirationCount() {
        ++expirationCount;
    }

    public void decExpirationCount() {
        // The counter never drops below 0 here, although setExpirationCount can still set a
        // negative value.
        if (expirationCount > 0) {
            --expirationCount;
        }
    }

    public void setExpirationCount(int count) {
        expirationCount = count;
    }

    public int getExpirationCount() {
        return expirationCount;
    }

    /**
     * A counter of 0 or less counts as expired. Starting from 3, the monitor's ticks bring it to
     * 2, 1 and 0, and the next tick terminates the session, so it survives about four intervals
     * unless its counter is raised again.
     */
    public boolean isExpired() {
        return (expirationCount <= 0);
    }

    public LruCache<String, Object> getNonceCache() {
        return (LruCache<String, Object>) variables.get(REPLY_NONCE);
    }

    public boolean isUserStale() {
        return stale;
    }

    public void setUserStale(boolean isStale) {
        stale = isStale;
    }

}
