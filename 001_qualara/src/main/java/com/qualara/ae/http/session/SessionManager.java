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
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.scheduler.ScheduledTask;
import com.qualara.ae.scheduler.TaskSchedulerProvider;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.User;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.mapreduce.job.Terminateable;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Singleton that schedules the session sweep every 5 seconds, holds nonce timestamps and session
 * listeners, and creates and terminates sessions through the store service.
 */
public class SessionManager implements SessionListenerRegistrar {

    private static final Logger log = LogManager.getLogger(SessionManager.class);

    private static SessionManager THIS = new SessionManager();

    private Map<String, Long> nonces = new ConcurrentHashMap<String, Long>();

    private Map<String, SessionListener> listeners = new ConcurrentHashMap<String, SessionListener>();

    private volatile boolean shouldStop = false;

    private SessionManager() {}

    public static SessionManager get() {
        return THIS;
    }

    /**
     * @return Returns an iterable of ALL HTTPSessions (should be used with extreme caution due to referencing and reconstructing every single HTTPSession)
     */
    public Iterable<HTTPSession> getAllSessions() {
        SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
        return store.sessionsIterable();
    }

    public void start() {

        TaskSchedulerProvider scheduler = ServiceRegistrar.get().getService(TaskSchedulerProvider.class);
        scheduler.schedule(new ScheduledTask() {

            @Override
            public long getNextTrigger() {
                // 5 seconds
                return 5000;
            }

            @Override
            public void run() {
                // The store is looked up on every tick and may be absent; if so the session sweep
                // is skipped but nonce cleanup still runs.
                SessionStoreProvider store = (SessionStoreProvider) ServiceRegistrar.get().getServiceOrNull(SessionStoreProvider.class);
                if (store != null) {
                    // The store's own countdown runs first, then each session is checked in the
                    // same tick.
                    store.countdown();

                    // If a session has not been touched in a certain amount of
                    // time terminate it

                    Iterator<HTTPSession> it = store.sessionsIterable().iterator();
                    while (it.hasNext()) {
                        HTTPSession session = it.next();
                        // An expired session is terminated only at exactly zero; any other count
                        // makes the session touched again instead. A live session has its count
                        // lowered, so the count is what moves sessions toward expiry.
                        boolean expired = expired(session);
                        if (expired) {
                            if (session.getExpirationCount() == 0) {
                                if (log.isEnabled(Level.INFO)) {
                                    log.info("Session " + session.getSessionId() + " is terminating");
                                }

                                // Listeners hear the event before removal, while the session can
                                // still be read; terminateSession(HTTPSession) notifies them.
                                // It only notifies and does not delete, unlike the String overload.
                                terminateSession(session);

                                // The iterator removes the session from the store.
                                it.remove();
                            } else {
                                session.touch();
                            }
                        } else {
                            session.decExpirationCount();
                        }
                    }
                }

                // While we are at it, lets clean up nounces as well
                Iterator<Map.Entry<String, Long>> iterator = nonces.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Long> entry = iterator.next();
                    // Validity is in seconds and defaults to 0, so without the setting every nonce
                    // older than the current time is dropped on the next tick. For example, with
                    // 300 a nonce stored at t ms expires once now passes t + 300000.
                    if (entry.getValue() + Config.getLong("md5.nonce.validity", 0L) * 1000L < System.currentTimeMillis()) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public boolean stop() {
                // Checked by the scheduler; set through stop(), and volatile so the scheduler
                // thread sees the change.
                return shouldStop;
            }

        });

    }

    public boolean expired(HTTPSession session) {
        return (session.isExpired());
    }

    /**
     * A failing listener is logged and skipped so the rest are still notified.
     */
    public void notifyListeners(SessionListener.Event event, HTTPSession session) {
        for (SessionListener listener : listeners.values()) {
            try {
                listener.notify(event, session);
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Session listener notification failed", e);
                }
            }
        }
    }

    /**
     * Attempt to load the session - No side effects
     * @param sessionId
     * @return
     */
    public HTTPSession getSession(String sessionId) {
        return load(sessionId);
    }

    /**
     * Create a session in the store provider
     * @param user
     * @param locale
     * @return
     */
    public HTTPSession makeSession(User user, Locale locale) {
        // The session is saved before the start event and the Spark client start, so a store
        // failure stops both.
        HTTPSession sess = save(new SessionContextImpl(user, locale));
        notifySessionAction(EventType.SESSION_START);
        startSparkClient(user);
        return sess;
    }

    /**
     * Create a session in the store provider
     * @param user
     * @param locale
     * @param userRealm
     * @return
     */
    public HTTPSession makeSession(User user, Locale locale, String userRealm) {
        HTTPSession sess = save(new SessionContextImpl(user, locale, userRealm));
        notifySessionAction(EventType.SESSION_START);
        startSparkClient(user);
        return sess;
    }
    /*
     * This convenience method should ONLY be used from within a HttpServerHandler, where the session management workflow has been executed.  It will use
     * the HTTPSession held in the SessionScope for this call when no session is found using the session token of the HTTPRequest.
     * Otherwise, it is best to use getSession(String sessionId)
     */
    public HTTPSession getSession(HTTPRequest request) {
        String sessionId = request.getHeader("request-token");
        if (sessionId == null) {
            HTTPCookie c = request.getCookie("request-token");

            if (c != null) {
                sessionId = c.getValue();
            }
        }

        HTTPSession ctx = null;

        if (sessionId != null && sessionId.length() != 0) {
            ctx = getSession(sessionId);
        }

        if (ctx == null) {
            ctx = (HTTPSession) SessionScope.get().getValue();
        }

        if (ctx != null) {
            ctx.touch();
        }

        return ctx;
    }

    private HTTPSession load(String sid) {
        try {
            SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
            return store.load(sid);
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot load session: " + sid, e);
            }
            // Store errors are logged and wrapped, so callers see SessionLoadException rather than
            // a null session.
            throw new SessionLoadException(e);
        }
    }

    HTTPSession save(HTTPSession ctx) {

        try {

            SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);

            store.save(ctx);

            return ctx;

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot store session", e);
            }
            throw new SessionStoreException(e);
        }
    }

    public void stop() {
        shouldStop = true;
    }

    @Override
    public void registerListener(SessionListener listener) {
        if (listener != null) {
            this.listeners.put(listener.getName(), listener);
        }
    }

    @Override
    public boolean removeListener(String listenerName) {
        if (listenerName != null) {
            return (this.listeners.remove(listenerName) != null);
        } else {
            return false;
        }
    }

    /**
     * Terminate a specific http session
     * @param sessionId
     */
    public void terminateSession(String sessionId) {
        // Order is notify listeners, delete from store, send the end event, then tell the engine.
        // An unknown id does nothing, and any failure is wrapped as SessionTerminateException.
        try {
            HTTPSession session = load(sessionId);
            if (session != null) {
                notifyListeners(SessionListener.Event.SESSION_ABOUT_TO_TERMINATE, session);
                SessionStoreProvider store = ServiceRegistrar.get().getService(SessionStoreProvider.class);
                
                store.delete(sessionId);
                
                notifySessionAction(EventType.SESSION_END);

                tellAnalyticEngine(session);
            }
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot terminate session : " + sessionId, e);
            }
            throw new SessionTerminateException(e);
        }
    }

    /**
     * Tell the analytic engine that the session of the session's user has ended
     * 
     * @param session
     */
    private void tellAnalyticEngine(HTTPSession session) {
        AnalyticEngine ae = (AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class);

        User user = session.getUser();
        if (user != null) {

            // tell AE about session termination for this user - will terminate analysis jobs, etc.
            ae.sessionTerminate(user);
        }
    }

    /**
     * Each missing step, whether registrar, builder or a runner that is not Terminateable, is only
     * logged; session creation still succeeds.
     */
    private void startSparkClient(User user) {
        MapReduceRegistrar mapReduceServiceRegistrar = ServiceRegistrar.get().getService(MapReduceRegistrar.class);
        if (mapReduceServiceRegistrar == null) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("SessionManager.startSparkClient: null mapReduceRegistrar,  user="+user);
            }
        }
        else {
            JobRunnerBuilder builder = mapReduceServiceRegistrar.getMapReduceRunner("spark");
            if (builder == null) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("SessionManager.startSparkClient: builder=null");
                }
            }
            else {
                JobRunner sparkRunner = builder.build();
                if (sparkRunner == null || (!(sparkRunner instanceof Terminateable))) {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("SessionManager.startSparkClient: sparkRunner=null or not terminateable");
                    }
                }
                else {
                    ((Terminateable)sparkRunner).startClient(user);
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("SessionManager.startSparkClient: sparkClient started for user="+user);
                    }
                }
            }
        }
    }

    /**
     * Terminate the given session. Listeners, the notification producer and the analytic engine
     * are told about the termination.
     *  
     * @param session
     */
    public void terminateSession(HTTPSession session) {
        // Does not touch the store; callers remove the session themselves, as the sweep does
        // through its iterator.
        try {
            if (session != null) {
                notifyListeners(SessionListener.Event.SESSION_ABOUT_TO_TERMINATE, session);
                notifySessionAction(EventType.SESSION_END);
                tellAnalyticEngine(session);
            }
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot terminate session : " + session.getSessionId(), e);
            }
            throw new SessionTerminateException(e);
        }
    }

    /**
     * Terminate a user sessions for a particular consumer
     * If this is called with a non-null consumerName then
     * only those session with the same name are invalidated.
     * @param consumerName
     * @param userName if null, then all users are invalidated
     */
    public void terminateConsumerSessions(final String consumerName, final String userName) {

        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();
            User thisUser = session.getUser();
            // A consumerName of null matches no session. A session whose user is null throws here.
            if (thisUser.getConsumer().getName().equals(consumerName) && (userName == null || thisUser.getName().equals(userName))) {
                // The session is removed through the iterator; listeners and the engine are then
                // told through the session itself, which needs no store lookup.
                sessionIterator.remove();
                terminateSession(session);
            }
        }
    }

    /**
     * Rename the consumer for any active sessions
     * @param oldConsumerName
     * @param newConsumerName
     */
    public void renameSessionConsumer(final String oldConsumerName, final String newConsumerName) {

        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();
            User thisUser = session.getUser();
            if (thisUser.getConsumer().getName().equals(oldConsumerName)) {
                Consumer consumer = thisUser.getConsumer();
                // The user is replaced with a copy carrying the new consumer name, so the session
                // has to be given the new user.
                User user = thisUser.withConsumer(new Consumer.Builder(consumer).setName(newConsumerName).build());
                session.updateUser(user);
            }
        }
    }

    /**
     * Invalidate the group or user sessions for a particular consumer
     * If this is called with a non-null consumerName with groupName or userName defined
     * then only those session which match the parameters are invalidated.
     * 
     * @param consumerName
     * @param userName if not null, this user only will have active sessions refreshed
     * @param groupName if not null, then only users with specified group will have sessions refreshed
     */
    public void invalidateSessionPermissions(final String consumerName, final String userName, final String groupName) {

        // A group is matched through a new Group built from its name, which relies on Group
        // equality.
        Group groupToMatch = groupName != null ? new Group(groupName) : null;

        Iterator<HTTPSession> sessionIterator = getAllSessions().iterator();
        while (sessionIterator.hasNext()) {
            HTTPSession session = sessionIterator.next();
            User thisUser = session.getUser();
            if (thisUser.getConsumer().getName().equals(consumerName)) {
                boolean userMatches = userName==null || thisUser.getName().equals(userName);
                boolean groupMatches = groupName==null || thisUser.getGroups().contains(groupToMatch);
                if (userMatches && groupMatches) {
                    // Only flags the session; the user is not reloaded here.
                    session.setUserStale(true);
                }
            }
        }
    }

    private void notifySessionAction(final EventType eventType) {
        final long now = System.currentTimeMillis();
        NotificationProducer service = (NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if (service != null) {
            // The event carries no user and records the time at which it was built.
            service.notify(new Event() {

                @Override
                public EventType getEventType() {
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
