/*
 * An HTTPSession kept as a plain object that holds the user, locale, optional realm and a random
 * GUID used as its session id. touch records the current time and resets the expiration count from
 * configuration, and both user-taking constructors call it. terminate hands the GUID to
 * SessionManager, and updateUser swaps the user and refreshes the per-thread logging context.
 */
package com.qualara.ae.http.session.impl;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

public class SessionContextImpl extends HTTPSession {

	private static Logger log = LogManager.getLogger(SessionContextImpl.class);

	protected long timestamp = 0;
	protected String genGuid = StringUtils.generateGUID();
	protected User user;
	protected Locale locale;
	protected String ivUserRealm = null;

	/**
	 * Does not call touch, so the timestamp stays 0 and the expiration count is not set here.
	 */
	public SessionContextImpl(){}

	public SessionContextImpl(User user, Locale locale) {
		this.user = user;
		this.locale = locale;
		touch();
	}

	public SessionContextImpl(User user, Locale locale, String userRealm) {
		this.user = user;
		this.locale = locale;
		this.ivUserRealm = userRealm;
		touch();
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	@Override
	public String getSessionId() {
		return genGuid;
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public long lastTouched() {
		return timestamp;
	}

	@Override
	public void touch() {
		timestamp = System.currentTimeMillis();
		if (log.isEnabled(Level.DEBUG))
			log.debug("Session refreshed to " + timestamp);

		// The count is 1000 times the configured inactivity value divided by 5000, truncated; for
		// example 1800 gives 1,800,000 / 5000 = 360.
		setExpirationCount((int) (1000 * Config.getLong("session.max.inactivity.time") / 5000L));
	}

	@Override
	public void terminate() {
		SessionManager.get().terminateSession(genGuid);
	}

	@Override
	public void updateUser(User user) {
		this.user = user;
		// Tags later log lines on this thread with the new name; user must be non-null or getName
		// throws.
		ThreadContext.put("user", user.getName());
		super.setUserStale(false);
	}

	@Override
	public String getRealm() {
		return ivUserRealm;
	}
}
