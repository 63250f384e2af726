/*
 * Holds one HTTP session's user, locale, generated ID and last-activity time for the session
 * framework. Each touch records the current time and resets the parent's expiration count from
 * configuration; terminate asks the SessionManager to end the session by its ID.
 */
package com.qualara.ae.http.session.impl;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

public class SessionContextImpl extends HTTPSession
{

    protected long timestamp = 0;
    /**
     * A new GUID is made for each instance and is both the session ID and the key passed to
     * terminateSession.
     */
    protected String genGuid = StringUtils.generateGUID();
    protected User user;
    protected Locale locale;

    /**
     * This constructor leaves the user and locale null and never calls touch, so lastTouched
     * returns 0 until touch runs.
     */
    public SessionContextImpl()
    {

    }

    public SessionContextImpl(User user, Locale locale)
    {
        this.user = user;
        this.locale = locale;
        touch();
    }

    @Override
    public Locale getLocale()
    {
        return locale;
    }

    @Override
    public String getSessionId()
    {
        return genGuid;
    }

    @Override
    public User getUser()
    {
        return user;
    }

    @Override
    public long lastTouched()
    {
        return timestamp;
    }

    /**
     * Updates the timestamp of the last request with this session
     */
    @Override
    public void touch()
    {
        // The config value is multiplied by 1000, then divided by 5000, so 1800 becomes 1,800,000
        // / 5000 = 360 periods.
        timestamp = System.currentTimeMillis();
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Session refreshed to " + timestamp);
        // expiration counted in 5 second activity check periods
        setExpirationCount((int) ((1000L * Config.getLong("session.max.inactivity.time")) / 5000L));
    }

    /**
     * Terminates the session.
     */
    @Override
    public void terminate()
    {
        SessionManager.get().terminateSession(genGuid);
    }

    @Override
    public void updateUser(User user)
    {
        this.user = user;
        // The user's name goes into the logging MDC for this thread before the parent's stale flag
        // is cleared.
        MDC.put("user", user.getName());
        super.setUserStale(false);
    }

    private static Logger log = Logger.getLogger(SessionContextImpl.class);
}
