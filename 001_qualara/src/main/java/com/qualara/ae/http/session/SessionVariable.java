package com.qualara.ae.http.session;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Provides a very simple way to store data in an HTTPSession and retrieve it on a later request.
 *
 * <pre>
 * public class SampleSessionVariable {
 *     static class State {
 *         public String selectedTool;
 *         public String selectedVersion;
 *         public int selectedVersionIndex;
 *         ...
 *     }
 *
 *     public static final SessionVariable&lt;State&gt; state = new SessionVariable&lt;&gt;();
 *
 *     public void doSomethingRestful() {
 *          ...
 *          State s = state.get(); // get the currently set state
 *          // manipulate it
 *          state.set(s); // set the session variable
 *          ...
 *     }
 * }
 * </pre>
 *
 * @param <T>
 *            the value of the session variable
 *
 */
public class SessionVariable<T> {

	private static Logger log = LogManager.getLogger(SessionVariable.class);

	/**
	 * The key is the runtime class name plus a fixed suffix, so instances of the same class share
	 * one session slot; separate variables need separate subclasses.
	 */
	private String name = getClass().getName() + "_#synthetic#";

	@FunctionalInterface
	public static interface ValueProvider<T> {
		/**
		 * Allows client to supply a lazy value instead of directly supplying one
		 *
		 * @return
		 */
		T make(HTTPSession session);
	}

	private ValueProvider<T> valueProvider;

	/**
	 * Registered only when the provider supplies a value, and looked up by the shared name, so one
	 * registration covers every instance that uses this name.
	 */
	private SessionListener listener = new SessionListener() {

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void notify(Event event, HTTPSession session) {
			if (event == Event.SESSION_ABOUT_TO_TERMINATE) {
				onSessionTerminate(session);
			}
		}
	};

	/**
	 * This will use a synthetic id to distinguish variables
	 */
	protected SessionVariable() {}

	/**
	 * Allows providing a lazy default value provider
	 *
	 * @param valueProvider
	 */
	protected SessionVariable(ValueProvider<T> valueProvider) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("Setting valueProvider = " + valueProvider);

		this.valueProvider = valueProvider;
	}

	/**
	 * Provides an initial value if one is not present
	 *
	 * @param initialValue
	 */
	protected SessionVariable(T initialValue) {
		// Runs while the object is still being built. The lookup uses the session of the current
		// request, so with no request in scope nothing is stored. Other sessions get the initial
		// value lazily through the provider.
		this.valueProvider = session -> initialValue;
		T existentValue = get();

		if (existentValue == null) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("setting initial value = " + initialValue + " for variable name = " + name);

			set(initialValue);
		}
	}

	/**
	 * Returns the name of the session variable
	 *
	 * @return
	 */
	String getName() {
		return name;
	}

	/**
	 * Returns the variable's value
	 *
	 * @return
	 */
	public T get() {
		return this.lazyGetState(getSession());
	}

	/**
	 * Returns the variable's value
	 *
	 * @return
	 */
	public T get(HTTPSession session) {
		return this.lazyGetState(session);
	}

	/**
	 * A session with no stored value and no provider returns null. With a provider, the made value
	 * is stored even if it is null, so a null result is made again on the next call.
	 */
	private T lazyGetState(HTTPSession session) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("SessionVariable.lazyGetState session = " + (session != null ? session.getSessionId() : null)
					+ ", name = " + name);
		if (session != null) {
			@SuppressWarnings("unchecked")
			T value = (T) session.get(name);
			if (log.isEnabled(Level.DEBUG))
				log.debug("SessionVariable.lazyGetState: value=" + value + ", valueProvider=" + valueProvider);
			if (value == null && valueProvider != null) {
				value = valueProvider.make(session);
				// Registered before the value is stored, so termination of this session reaches
				// onSessionTerminate for a lazily made value.
				SessionManager.get().registerListener(listener);
				set(value, session);
			}

			return value;
		}
		return null;
	}

	/**
	 * Sets the variable to the given value
	 *
	 * @param value
	 */
	public void set(T value) {
		HTTPSession session = getSession();
		if (log.isEnabled(Level.DEBUG))
			log.debug("setting SessionVariable");
		if (session != null) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("setting session variable " + this.name + " value = " + value + " for sessionId = "
						+ session.getSessionId());
			session.set(name, value);
		}
	}

	/**
	 * Sets the variable to the given value with given session
	 *
	 * @param value,
	 *            session
	 */
	public void set(T value, HTTPSession session) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("setting SessionVariable");
		if (session != null) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("setting session variable " + this.name + " value = " + value + " for sessionId = "
						+ session.getSessionId());
			session.set(name, value);
		}
	}

	/**
	 * Goes through the request state of the current thread. Outside a request, or for a request
	 * without a session, this yields null and get, set and clear do nothing.
	 */
	private HTTPSession getSession() {
		@SuppressWarnings("unchecked")
		HTTPRequest request = ((RequestState<HTTPRequest>) RequestState.get()).getValue();
		HTTPSession session = (request != null) ? request.getSession() : null;
		return session;
	}

	/**
	 * Clears the value of the variable sessionId
	 */
	public void clear() {
		HTTPSession session = getSession();
		if (session != null) {
			session.remove(this.name);
			// Removing the listener by name also stops termination callbacks for other sessions
			// that use this name.
			SessionManager.get().removeListener(this.name);
		}
	}

	/**
	 * Clears the value of the variable for given sessionId
	 */
	public void clear(HTTPSession httpSession) {
		if (httpSession != null) {
			httpSession.remove(this.name);
			SessionManager.get().removeListener(this.name);
		}
	}

	/**
	 * Returns true if the value of the variable is non-null
	 */
	public boolean isSet() {
		// With a provider this makes and stores a value, so a check can create the state it tests
		// for.
		return get() != null;
	}

	/**
	 * Optional override to handle session termination
	 *
	 * @param session
	 */
	protected void onSessionTerminate(HTTPSession session) {
		// to be overridden if needed
	}
}
