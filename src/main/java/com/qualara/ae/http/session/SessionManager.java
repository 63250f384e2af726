package com.qualara.ae.http.session;

import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.SessionScope;
import com.qualara.ae.http.exception.SessionLoadException;
import com.qualara.ae.http.exception.SessionStoreException;
import com.qualara.ae.http.exception.SessionTerminateException;
import com.qualara.ae.http.session.impl.SessionContextImpl;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.scheduler.ScheduledTask;
import com.qualara.ae.scheduler.TaskSchedulerProvider;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Manages all the active and monitored sessions
 *
 */
public class SessionManager implements SessionListenerRegistrar {

    private final static Logger log = Logger.getLogger(SessionManager.class);
    /**
     * Eagerly built singleton; all callers share this one instance through get().
     */
    private static SessionManager THIS = new SessionManager();
    private Map<String, Long> nonces = new ConcurrentHashMap<String, Long>();
    private Map<String, SessionListener> listeners = new ConcurrentHashMap<String, SessionListener>();
    /**
     * Volatile so the scheduler thread sees stop() promptly; the task reports it through
     * ScheduledTask.stop().
     */
    private volatile boolean shouldStop = false;

    private SessionManager() {
    }

    public static SessionManager get() {
        return THIS;
    }

    public Iterable<HTTPSession> getAllSessions() {
        SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
        return store.sessionsIterable();
    }

    public void start() {

        TaskSchedulerProvider taskSchedulerProvider = ServiceRegistrar.get().getService(TaskSchedulerProvider.class);
        taskSchedulerProvider.schedule(new ScheduledTask() {

            @Override
            public long getNextTrigger() {
                return HTTPSession.SESSION_MONITOR_FREQUENCY_IN_MILLISECONDS;
            }

            @Override
            public void run() {

                Iterator<HTTPSession> i;
                HTTPSession sess;
                boolean expired;

                // The store may not be registered yet during startup, so this run skips session
                // checks and still cleans nonces.
                SessionStoreProvider store = ServiceRegistrar.get().getServiceOrNull(SessionStoreProvider.class);
                if (store != null) {
                    // The store's countdown runs before the sweep, so the expiry checks below see
                    // counts it has already adjusted.
                    store.countdown();

                    i = store.sessionsIterable().iterator();

                    while (i.hasNext()) {
                        sess = i.next();
                        expired = expired(sess);
                        if (expired) {
                            // Only a session whose count has reached exactly zero is terminated;
                            // an expired session with a negative count is touched instead.
                            if (sess.getExpirationCount() == 0) {
                                if (log.isEnabledFor(Level.INFO)) log.info("Session " + sess.getSessionId() + " is terminating");
                                // terminateSession(HTTPSession) notifies the listeners and never
                                // deletes from the store, so the session is then removed through
                                // the iterator.
                                terminateSession(sess);
                                i.remove();
                            } else {
                                sess.touch();
                            }
                        } else {
                            // A live session loses one tick per monitor run and becomes expired
                            // once it reaches zero.
                            sess.decExpirationCount();
                        }
                    }
                }

                // Clean up MD5 nonces
                Iterator<Map.Entry<String, Long>> iterator = SessionManager.this.nonces.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Long> entry = iterator.next();
                    if (entry.getValue() + (Config.getLong("md5.nonce.validity", 0L) * 1000L) < System.currentTimeMillis()) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public boolean stop() {
                return shouldStop;
            }
        });
    }

    /**
     * Check if the session is expired
     *
     * @param session the session to be checked
     * @return true if the session is expired
     */
    public boolean expired(HTTPSession session) {

        return session.isExpired();
    }

    /**
     * Notify all listeners
     *
     * @param event
     * @param session
     */
    public void notifyListeners(SessionListener.Event event, HTTPSession session) {
        // A failing listener is logged and skipped so the remaining listeners are still notified.
        for (SessionListener listener : listeners.values()) {
            try {
                listener.notify(event, session);
            } catch (Exception ex) {
                if (log.isEnabledFor(Level.ERROR)) log.error("Session listener notification failed", ex);
            }
        }
    }

    public HTTPSession getSession(String sessionId) {
        return load(sessionId);
    }

    /**
     * Make a Session
     *
     * @param user
     * @param locale
     * @return the stored session
     */
    public HTTPSession makeSession(User user, Locale locale) {
        HTTPSession sess = save(new SessionContextImpl(user, locale));

        notifySessionAction(EventType.SESSION_START);

        return sess;
    }

    /**
     * Get the session associated with the HTTP request, if any.
     *
     * @param request HTTP request
     *
     * @return session details for the request.
     */
    public HTTPSession getSession(HTTPRequest request) {

        String sessionId;
        HTTPSession session = null;

        // The header takes precedence over a cookie of the same name; an empty id is treated as
        // absent.
        sessionId = request.getHeader("request-token");
        if (sessionId == null) {
            HTTPCookie cookie = request.getCookie("request-token");
            if (cookie != null) {
                sessionId = cookie.getValue();
            }
        }

        if ((sessionId != null) && (sessionId.length() != 0)) {
            session = getSession(sessionId);
        }
        
        // Falls back to the session already bound to the current scope when the token is missing
        // or does not match a stored session.
        if (session == null) {
            // If there is a session in the session scope, use this one instead
            // of a new one.
            session = (HTTPSession) SessionScope.get().getValue();
        }

        if (session != null) {
            session.touch();
        }

        return session;
    }

    private HTTPSession load(String sessionId) {
        try {
            SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
            return store.load(sessionId);
        } catch (Exception x) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Cannot load session: " + sessionId, x);
            // Any store failure, including a missing store service, surfaces as
            // SessionLoadException.
            throw new SessionLoadException(x);
        }
    }

    HTTPSession save(HTTPSession session) {
        SessionStoreProvider store;
        try {
            store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
            store.save(session);
            return session;
        } catch (Exception x) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Cannot store session", x);
            throw new SessionStoreException(x);
        }
    }

    public void stop() {
        this.shouldStop = true;
    }

    /**
     * Register a {@code SessionListener}
     *
     * @param listener to be notified of session events
     */
    @Override
    public void registerListener(SessionListener listener) {
        if (listener != null) {
            // Keyed by name, so registering a second listener with the same name replaces the
            // first.
            listeners.put(listener.getName(), listener);
        }
    }

    /**
     * Remove the {@code SessionListener} with a name equals to that used as parameter
     *
     * @param listenerName the name of the listener to be removed
     */
    @Override
    public boolean removeListener(String listenerName) {
        if (listenerName != null) {
            // Returns true only when a listener with that name was present.
            return (listeners.remove(listenerName) != null);
        } else {
            return false;
        }
    }

    /**
     * Terminate the session given and notify listeners
     *
     * @param sessionId
     */
    public void terminateSession(String sessionId) {
        try {
            HTTPSession session = load(sessionId);

            if (session != null) {
                notifyListeners(SessionListener.Event.SESSION_ABOUT_TO_TERMINATE, session);
                SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
                // Listeners are told before deletion so they can still read the session's state.
                store.delete(sessionId);
                notifySessionAction(EventType.SESSION_END);
            }
        } catch (Exception x) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Cannot terminate session : " + sessionId, x);
            throw new SessionTerminateException(x);
        }
    }

    /**
     * Terminate the session given and notify listeners
     *
     * @param session
     */
    public void terminateSession(HTTPSession session) {
        try {
            if (session != null) {
                notifyListeners(SessionListener.Event.SESSION_ABOUT_TO_TERMINATE, session);
                notifySessionAction(EventType.SESSION_END);
            }
        } catch (Exception x) {
            // Throws NullPointerException if the failed session is null, but the try block only
            // does work when the session is non-null.
            if (log.isEnabledFor(Level.ERROR)) log.error("Cannot terminate session : " + session.getSessionId(), x);
            throw new SessionTerminateException(x);
        }
    }

    /**
     * Terminate all sessions for the specified consumer and user.
     * @param consumerName The consumer who owns the sessions.
     * @param userName Optional user name. If null, all users are included.
     */
    public void terminateConsumerSessions(String consumerName, String userName) {
        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();

            User thisUser = session.getUser();
            // Assumes every stored session has a user with a consumer; a null user or consumer
            // throws here.
            if (thisUser.getConsumer().getName().equals(consumerName)) {
                if (userName == null || thisUser.getName().equals(userName)) {
                    // All users or this user?
                    // Invalidate all sessions for users belonging in this consumer
                    sessionIterator.remove();
                    terminateSession(session);
                }
            }
        }

    }

    /**
     * Rename all sessions that have the specified consumer as its referenced consumer.
     * @param oldConsumerName Refactor the consumers referenced by user sessions from this name
     * @param newConsumerName Change the consumer name to this.
     */
    public void renameSessionConsumer(String oldConsumerName, String newConsumerName) {
        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();
            User thisUser = session.getUser();
            if (thisUser.getConsumer().getName().equals(oldConsumerName)) {
                Consumer consumer = thisUser.getConsumer();
                Consumer newConsumer = new Consumer.Builder(consumer).setName(newConsumerName).build();
                User user = thisUser.withConsumer(newConsumer);
                // Builds a renamed copy of the consumer and user and stores it on the session
                // instead of changing the current user.
                session.updateUser(user);
            }
        }
    }

    /**
     * Invalidate a session, forcing its user information to be obtained again.
     * @param consumerName
     * @param userName
     * @param groupName
     */
    public void invalidateSessionPermissions(String consumerName, String userName, String groupName) {
        // A null groupName matches every group; otherwise the user's groups must contain a Group
        // built from this name.
        Group groupToMatch = groupName != null ? new Group(groupName) : null;
        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();

            User thisUser = session.getUser();
            if (thisUser.getConsumer().getName().equals(consumerName)) {
                boolean userMatches = userName == null || thisUser.getName().equals(userName);
                boolean groupMatches = groupName == null || thisUser.getGroups().contains(groupToMatch);

                if (userMatches && groupMatches) {
                    // Only flags the session; refreshing the user is left to whoever checks
                    // isUserStale.
                    session.setUserStale(true);
                }
            }
        }
    }

    // Generate events for SessionAction notification
    private void notifySessionAction(EventType eventType) {
        final long now = System.currentTimeMillis();
        NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if (service != null) {
            service.notify(new Event() {

                @Override
                public EventType getEventType() {
                    // Reads the effectively final parameter; now is taken once, so the timestamp
                    // is the moment of notification.
                    return eventType;
                }

                @Override
                public long getTimestamp() {
                    return now;
                }

                @Override
                public User getUser() {
                    return null;
                }
            });
        }
    }
}
