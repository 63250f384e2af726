package com.qualara.ae.http.session;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * An abstract representation of an HTTP session variable. E.g,
 *
 * <pre>
 * public class MyLockType {
 *
 *     private static SessionVariable&lt;SessionLocks&gt; locksVar = new SessionVariable();
 *
 *     public static void lock(int id) {
 *         SessionLocks sessionLocks = locksVar.get();
 *         ...
 *     }
 * }
 * </pre>
 *
 */
public class SessionVariable<T> {

    private static Logger log = Logger.getLogger(SessionVariable.class);
    private String name;
    private ValueProvider<T> valueProvider;

    public interface ValueProvider<T> {

        public T make(HTTPSession session);
    }
    /**
     * A single listener per variable, registered under the variable's name, so repeated
     * registrations replace each other instead of piling up.
     */
    private SessionListener listener = new SessionListener() {

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void notify(SessionListener.Event event, HTTPSession session) {
            if (event == SessionListener.Event.SESSION_ABOUT_TO_TERMINATE) {
                onSessionTerminate(session);
            }
        }
    };

    /**
     * Construct a new empty {@link SessionVariable}.
     */
    protected SessionVariable() {
        // Every instance of the same class shares this name, and so shares one session slot and
        // one listener entry.
        this.name = getClass().getName() + "_#synthetic#";
    }

    /**
     * Construct a new {@link SessionVariable}. The session-based variable will be created as soon as {@code get} is called to access the session variable's value.
     *
     * @param valueProvider object that can create an initial "empty" value
     */
    protected SessionVariable(ValueProvider<T> valueProvider) {
        this();
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Setting valueProvider = " + valueProvider);
        this.valueProvider = valueProvider;
    }

    /**
     * Construct a new {@link SessionVariable}, setting up an initial value for this session variable.
     *
     * @param initialValue initial value to use for the session-based variable.
     */
    protected SessionVariable(T initialValue) {
        // Runs during construction and uses the session of the current request; with no request
        // bound it returns null and nothing is stored. Other sessions get the initial value
        // lazily through the provider.
        this();
        this.valueProvider = session -> initialValue;
        T existentValue = this.get();
        if (existentValue == null) {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("setting initial value = " + initialValue + " for variable name = " + name);
            set(initialValue);
        }
    }

    String getName() {
        return this.name;
    }

    /**
     * Get the value represented by this session variable in the current session.
     *
     * @return the value associated with the session variable. Possibly {@code null}.
     */
    public T get() {
        return lazyGetState(getSession());
    }

    public T get(HTTPSession session) {
        return lazyGetState(session);
    }

    private T lazyGetState(HTTPSession session) {
        if (log.isEnabledFor(Level.DEBUG)) log.debug("SessionVariable.lazyGetState session = " + (session != null ? session.getSessionId() : null) + ", name = " + name);

        T value;
        if (session == null) {
            value = null;
        } else {
            // Unchecked cast; a value of another type stored under the same name fails only where
            // it is used.
            value = (T) (session.get(name));
            if (log.isEnabledFor(Level.DEBUG)) log.debug("SessionVariable.lazyGetState: value=" + value + ", valueProvider=" + valueProvider);
            // Only a provider-backed variable is created lazily, and only then is the termination
            // listener registered.
            if (value == null && valueProvider != null) {
                value = valueProvider.make(session);
                SessionManager.get().registerListener(this.listener);
                set(value, session);
            }
        }
        return value;
    }

    /**
     * Associate an object with the session represented by this session variable.
     *
     * @param value Object to be associated with the session that this session-based variable identifies
     */
    public void set(T value) {
        HTTPSession session;
        session = getSession();

        if (log.isEnabledFor(Level.DEBUG)) log.debug("setting SessionVariable");
        if (session != null) {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("setting session variable " + name + " value = " + value + " for sessionId = " + session.getSessionId());
            session.set(name, value);
        }
    }

    public void set(T value, HTTPSession session) {
        if (log.isEnabledFor(Level.DEBUG)) log.debug("setting SessionVariable");
        if (session != null) {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("setting session variable " + name + " value = " + value + " for sessionId = " + session.getSessionId());
            session.set(name, value);
        }
    }

    private HTTPSession getSession() {
        // The session comes from the request bound to the current thread's request state; with
        // none bound, get returns null and set does nothing.
        HTTPRequest request = (HTTPRequest) (RequestState.get().getValue());
        HTTPSession session = (request != null) ? request.getSession() : null;
        return session;
    }

    /**
     * Delete the information related to this session variable.
     */
    public void clear() {
        HTTPSession session = this.getSession();
        if (session != null) {
            session.remove(name);
            // Removes the listener for all sessions, not only this one, because it is keyed by the
            // shared name.
            SessionManager.get().removeListener(this.name);
        }
    }

    /**
     * Delete the information related to this session variable.
     */
    public void clear(HTTPSession httpSession) {
        if (httpSession != null) {
            httpSession.remove(name);
            SessionManager.get().removeListener(this.name);
        }
    }

    /**
     * Determine if a value has been stored into a session-based variable.
     *
     * @return a boolean, true if the session-based variable has been set to hold an object (e.g. it
     * contains an Object set by a previous call to set().In other words, if get() would return a non-null
     * value. This is provided as a convenience so you don't have to check by yourself the returned value
     * of get(), in those few cases where you need an harder distinction between a variable holding a null
     * value versus a variable not being set at all.
     */
    public boolean isSet() {
        // A value made by the provider counts as set, so with a provider this is true whenever a
        // session exists.
        return get() != null;
    }

    /**
     * Override as needed to handle session termination.
     *
     * @param session The session being terminated.
     */
    protected void onSessionTerminate(HTTPSession session) {
    }
}
