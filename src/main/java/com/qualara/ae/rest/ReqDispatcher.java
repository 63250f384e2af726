/*
 * Routes an incoming HTTP request to a registered request executor and wraps its run with
 * authentication, session handling and CSRF nonce checks. Executors are stored per dispatch rule
 * in an ordered list of rule/executor pairs. match returns the executor of the first rule that
 * accepts the request, and dispatch then runs doWork on it, or returns a service-unavailable error
 * when nothing matched. doWork picks an authentication path from the executor's marker types
 * (stateless, secured, CSRF-prevention), runs a new executor instance inside session and user
 * thread scopes, and maps failures to localized JSON errors. It always finishes in postProcess,
 * which saves or terminates the session and writes the session, server and nonce cookies and
 * headers. The request is read from the current thread's RequestState rather than passed in.
 */
package com.qualara.ae.rest;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.SessionScope;
import com.qualara.ae.http.exception.CsrfException;
import com.qualara.ae.http.exception.SessionLoadException;
import com.qualara.ae.http.exception.SessionStoreException;
import com.qualara.ae.http.exception.SessionTerminateException;
import com.qualara.ae.http.exception.ThrowableResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.UnauthorizedAuthResponse;
import com.qualara.ae.http.response.UnauthorizedResponse;
import com.qualara.ae.http.security.Auth;
import com.qualara.ae.http.security.CredentialsFactory;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.rest.exceptions.BootstrapException;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.InitializableExecutor;
import com.qualara.ae.rest.executor.NonceGenerateExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executor.SecuredExecutor;
import com.qualara.ae.rest.executor.SessionTerminateExecutor;
import com.qualara.ae.rest.executor.StatelessExecutor;
import com.qualara.ae.rest.utils.NotificationHelper;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.exceptions.SecurityCheckException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class ReqDispatcher implements RuleDispatcher {
	private static final Logger log = Logger.getLogger(ReqDispatcher.class);
	
	/**
	 * Rule/executor pairs in registration order, with one pair for each rule an executor declares.
	 * match tries them in this order and the first hit wins. Writers lock on this list.
	 */
	private final List<Tuple2<DispatchRule, RequestExecutor>> dispatchList;

	public ReqDispatcher() {
		dispatchList = new ArrayList<>();
	}

	/**
	 * Appends one pair per declared rule of each executor while holding the list lock. Any
	 * exception, including one from getDispatchRules, is rethrown as a BootstrapException. Pairs
	 * appended before the failure stay in the list.
	 */
	public void addExecutors(RequestExecutor... executors) {
		synchronized (dispatchList) {
			try {
				for (RequestExecutor requestExecutor : executors) {
					DispatchRule[] dispatchRules = requestExecutor.getDispatchRules();
					for (DispatchRule rule : dispatchRules) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Register executor: " + requestExecutor + " with URI: " + rule.getUri());
						}
						CustomerLog.info(new LocMsg(RestMessages.REST_COMMAND, rule.getUri()));
						dispatchList.add(new Tuple2<DispatchRule, RequestExecutor>(rule, requestExecutor));
					}
				}
			} catch (Exception e) {
				throw new BootstrapException(ApplicationCode.BOOTSTRAP_FAILURE, e);
			}
		}
	}

	/**
	 * Drops every pair whose rule equals, by DispatchRule.equals, one of the rules declared by the
	 * given executors, whichever executor the pair holds. The inner break stops comparing once the
	 * current pair has been removed, so the iterator's remove is called at most once per pair.
	 */
	public void removeExecutors(RequestExecutor... rules) {
		synchronized (dispatchList) {
			for (RequestExecutor exec : rules) {
				DispatchRule[] dispatchRule = exec.getDispatchRules();
				for (Iterator<Tuple2<DispatchRule, RequestExecutor>> iterator = dispatchList.iterator(); iterator
				        .hasNext();) {
					Tuple2<DispatchRule, RequestExecutor> item = iterator.next();
					for (DispatchRule rule : dispatchRule) {
						if (item._1().equals(rule)) {
							iterator.remove();
							break;
						}
					}
				}
			}
		}
	}

	public void removeAllRules() {
		synchronized (dispatchList) {
			dispatchList.clear();
		}
	}

	/**
	 * The executor is normally the result of match. A null executor means no rule accepted the
	 * request, and the result is a JSON error carrying the request URI and method in the request
	 * locale rather than an exception.
	 */
	public HTTPResponse dispatch(RequestExecutor executor) {
		HTTPRequest request = RequestState.get().getValue();
		// if we found handler on this point in time requested services is up
		// and running, go ahead
		if (executor != null) {
			return doWork(executor);
		} else {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("No executor found for request " + request.getUri() + " method " + request.getMethod());
			}
			LocMsg msg = new LocMsg(ApplicationCode.HTTP_SERVICE_UNAVAILABLE, request.getUri(), request.getMethod());
			return new JsonErrorResponse(msg, request.getLocale());
		}
	}

	/**
	 * Resolves the user and session, runs a new executor instance and always post-processes the
	 * result, even after an exception. Each catch branch replaces the response with a localized
	 * error. postProcess may replace it again if saving or terminating the session fails.
	 */
	private HTTPResponse doWork(RequestExecutor executor) {

		HTTPResponse resp = null;
		HTTPSession session = null;
		User user = null;
		HTTPRequest request = RequestState.get().getValue();
		// flag which indicate if cookies should be set on response
		boolean setCookies = false;
		// Only executors marked CsrfPreventionExecutor require the nonce cookie and header to
		// match. For all others detectCsrf just reads the header nonce.
		boolean skipNonceCheck = !(executor instanceof CsrfPreventionExecutor);
		// register incoming nonce
		String reqNonce = null;
		try {
			boolean secured = (executor instanceof SecuredExecutor);
			boolean stateless = (executor instanceof StatelessExecutor);
			// stateless requests will be secure by themselves
			if (stateless) {
				// A stateless executor that is not secured runs with a null user and without a
				// session.
				if (secured) // only stateless secured executor should perform
					             // auth
					// stateless requests always auth the request
					user = doAuth(request);
			} else {
				// check if session exists
				session = request.getSession();
				if (session == null) {
					// requests without a session are rejected unless secured
					if (!secured) {
						return new JsonErrorResponse(ApplicationCode.HTTP_INVALID_SESSION, request.getLocale());
					}
					// autheniticate user
					user = doAuth(request);
					// The new session holds the freshly authenticated user. setCookies tells
					// postProcess to send the session id and the server id as cookies.
					session = SessionManager.get().makeSession(user, request.getLocale());
					// since we have new session
					setCookies = true;
				} else {// valid session was found

					// if someone sent explicit request to re-auth, perform auth
					// and set session's user
					if (request.getHeader("Authorization") != null) {
						// An Authorization header on a request that already has a session forces
						// re-authentication and replaces the session's user. On this path CSRF
						// detection is not run.
						user = doAuth(request);
						session.updateUser(user);
					} else {
						// if session exists assume that user already logged-in
						user = session.getUser();
						// A stale user has its permissions reloaded through Auth and written back
						// to the session before the executor runs.
						if (session.isUserStale())// if permissions of
							                      // user are stale
						{
							// reload permissions
							user = Auth.get().loadUserPermissions(user);
							// set updated user in session
							session.updateUser(user);
						}
						// while working with sessions detect CSRF
						reqNonce = detectCsrf(session, request, skipNonceCheck);
					}
				}
			}
			// The registered executor is not run directly; newInstance supplies the object that
			// serves this request.
			final RequestExecutor ex = executor.newInstance();

			final User usr;
			// Attaches the server's local address and port so that code running in the user scope
			// can read them. user is null for unsecured stateless requests, and those get no
			// server data.
			if (user != null) {
				user = user.withServerUrl(request.getLocalAddr());
				user = user.withServerPort(request.getLocalPort());
			}

			usr = user;
			// Logging and the request notification run inside a user scope so they are attributed
			// to this user. A missing user is logged as "<>".
			UserScope.get().doWith(usr, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					// log request
					CustomerLog.info(new LocMsg(RestMessages.REST_REQUEST,
					        usr == null ? "<>" : usr.getConsumer().getName() + "/" + usr.getName(),
					        request.getMethod().toString() + " " + request.getUri()));

					// notify event bus that we got incoming request
					NotificationHelper.notifyRequestEvent();
					return null;
				}

			});
			
			if (ex instanceof DispatcherAware) {
				((DispatcherAware) ex).setDispatcher(this);
			}
			// Session scope wraps user scope, so init and execute see both for this thread. For
			// stateless executors the session is null.
			resp = SessionScope.get().doWith(session, new ThreadScope.Scope<HTTPResponse>() {

				@Override
				public HTTPResponse apply() {
					return UserScope.get().doWith(usr, new ThreadScope.Scope<HTTPResponse>() {

						@Override
						public HTTPResponse apply() {
							// init runs on the new instance just before execute, inside both
							// scopes.
							if (ex instanceof InitializableExecutor) {
								((InitializableExecutor) ex).init();
							}
							// do the work - good response should be returned
							// or exception message will.
							HTTPResponse resp = ex.execute();

							return resp;
						}
					});
				}

			});
		} catch (SessionLoadException e) {
			CustomerLog.error(ApplicationCode.HTTP_CANNOT_LOAD_SESSION, e);
			resp = new JsonErrorResponse(ApplicationCode.HTTP_CANNOT_LOAD_SESSION, request.getLocale());
		} catch (SessionStoreException e) {
			CustomerLog.error(ApplicationCode.HTTP_CANNOT_STORE_SESSION, e);
			resp = new JsonErrorResponse(ApplicationCode.HTTP_CANNOT_STORE_SESSION, request.getLocale());
		} catch (ThrowableResponse e) {
			// Exceptions that carry their own response are logged as authentication failures and
			// return that response. notifyAuthFail may then report the failed credentials.
			CustomerLog.warn(ApplicationCode.HTTP_AUTHENTICATION_FAILED, e);
			resp = e.getResponse();
			notifyAuthFail(resp);
		} catch (LocException e) {
			// A permission failure wrapped in a LocException maps to a fixed permission-required
			// error. Any other LocException passes its own localized message through.
			if (e.getCause() instanceof SecurityCheckException) {
				CustomerLog.error(ApplicationCode.SECURITY_PERMISSION_REQUIRED, e);
				resp = new JsonErrorResponse(ApplicationCode.SECURITY_PERMISSION_REQUIRED, request.getLocale());
			} else {
				CustomerLog.error(e.getLocMsg(), e);
				resp = new JsonErrorResponse(e.getLocMsg(), request.getLocale());
			}
		} catch (Exception e) {
			CustomerLog.error(ApplicationCode.HTTP_INTERNAL_SERVER_ERROR, e);
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(ApplicationCode.HTTP_INTERNAL_SERVER_ERROR, e);
			}
			// generic exception will be handled here
			resp = new JsonErrorResponse(ApplicationCode.HTTP_INTERNAL_SERVER_ERROR, request.getLocale());
		} finally {
			// notify event bus that we finished the processing of request
			NotificationHelper.notifyResponseEvent();
			// Runs on every path, including the early return for a missing session. There it
			// receives a null response and a null session, and the return value already computed
			// stands.
			resp = postProcess(executor, request, resp, session, setCookies, skipNonceCheck, reqNonce,
			        request.getLocale());
		}
		return resp;
	}

	/**
	 * Authenticates with credentials built from the request and stamps the server address and port
	 * on the user. The login notification and customer log entry then run inside a user scope so
	 * they are attributed to that user. Any exception thrown by Auth propagates to doWork's catch
	 * blocks.
	 */
	private User doAuth(HTTPRequest request) {
		User user = Auth.get().auth(request, (CredentialsFactory.makeCredentials(request)))
		        .withServerUrl(request.getLocalAddr()).withServerPort(request.getLocalPort());
		final User usr = user;

		return UserScope.get().doWith(usr, new ThreadScope.Scope<User>() {
			@Override
			public User apply() {
				NotificationHelper.notifyUserAction(usr, EventType.USER_LOGIN);
				CustomerLog.info(
				        new LocMsg(RestMessages.REST_LOGIN, usr.getConsumer().getName() + "/" + usr.getName()));
				return usr;
			}
		});
	}

	/**
	 * Emits an INVALID_CREDENTIALS event only for an UnauthorizedAuthResponse that is not about
	 * missing credentials, and only when a NotificationProducer service is registered. The event
	 * builds its user from the response's credentials, and its timestamp from the clock, on each
	 * call.
	 */
	private static void notifyAuthFail(HTTPResponse resp) {
		if (resp instanceof UnauthorizedAuthResponse) {
			final UnauthorizedResponse authResp = (UnauthorizedResponse) resp;

			if (authResp.isMissingCredentials())
				return;

			NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
			if (service != null) {
				service.notify(new Event() {

					@Override
					public EventType getEventType() {
						return EventType.INVALID_CREDENTIALS;
					}

					@Override
					public long getTimestamp() {
						return System.currentTimeMillis();
					}

					@Override
					public User getUser() {
						Credentials cred = authResp.getCredentials();
						return new User(cred.getConsumer(), cred.getEntityName());
					}
				});
			}
		}
	}

	/**
	 * Stateless executors and null sessions leave the response as it is. Terminating executors
	 * expire both token cookies and end the session. All others save the session, then add to a
	 * non-null response the session id header, first-time cookies, a nonce, a server-version
	 * header and, for Negotiate authorization, a user-name cookie. Session load, store and
	 * terminate failures replace the response with a localized JSON error.
	 */
	private static HTTPResponse postProcess(RequestExecutor executor, HTTPRequest req, HTTPResponse resp,
	        HTTPSession session, boolean setCookies, boolean skipNonceCheck, String reqNonce, Locale locale) {
		try {
			if ((session != null) && !(executor instanceof StatelessExecutor)) {
				User user = session.getUser();
				if (executor instanceof SessionTerminateExecutor) {
					resp.addCookie(new HTTPCookie("request-token", 0, req.getContextPath()));
					resp.addCookie(new HTTPCookie("reply-token", 0, req.getContextPath()));
					session.terminate();
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Session " + session.getSessionId() + " for user " + user.getName()
						        + " terminated successfully");
					}
				} else {

					// Saved before any header is written, and saved even when the response is
					// null.
					session.save();

					if (resp != null) {

						String sessionId = session.getSessionId();

						// The session id goes out as a header on every session response, but as
						// cookies only when doWork created the session.
						resp.addHeader("request-token", sessionId);
						if (setCookies) {
							resp.addCookie(new HTTPCookie("request-token", session.getSessionId(), req.getContextPath()));
							resp.addCookie(new HTTPCookie("reply-token", Config.getString("server.id"), req.getContextPath()));
						}
						if (executor instanceof NonceGenerateExecutor && reqNonce == null) {
							// perform nonce check for responses that generate
							// nonce
							skipNonceCheck = false;
						}

						// The nonce from the request is echoed; when none was read, a new one is
						// generated and cached in the session.
						refreshNonceCookie(session, req, resp, skipNonceCheck, reqNonce);

						// add server-version header to response
						ModuleDescriptor desc = new RestFrameworkModule().getModuleDescriptor();
						// The version and build from this module's descriptor are joined with a
						// dot.
						resp.addHeader("server-version",
						        desc.getVersion() + "." + desc.getBuild());
						
						// for Negotiate authentication we also need to send username on session creation
						String authHeader = req.getHeader("Authorization");
						if (authHeader != null && authHeader.startsWith("Negotiate")) {
							resp.addCookie(new HTTPCookie("userName", user.getName(), req.getContextPath() ));
						}
					}
				}
			}
			return resp;
		} catch (SessionLoadException e) {
			CustomerLog.error(ApplicationCode.HTTP_CANNOT_LOAD_SESSION, e);
			return new JsonErrorResponse(ApplicationCode.HTTP_CANNOT_LOAD_SESSION, locale);
		} catch (SessionStoreException e) {
			CustomerLog.error(ApplicationCode.HTTP_CANNOT_STORE_SESSION, e);
			return new JsonErrorResponse(ApplicationCode.HTTP_CANNOT_STORE_SESSION, locale);
		} catch (SessionTerminateException e) {
			CustomerLog.error(ApplicationCode.HTTP_CANNOT_TERMINATE_SESSION, e);
			return new JsonErrorResponse(ApplicationCode.HTTP_CANNOT_TERMINATE_SESSION, locale);
		}
	}

	/**
	 * Walks the pairs in registration order and returns the first matching rule's executor, or
	 * null when none matches. dispatch turns that null into a service-unavailable error.
	 */
	public RequestExecutor match(HTTPRequest request) {
		RequestExecutor res = null;
		for (Tuple2<DispatchRule, RequestExecutor> pair : dispatchList) {
			DispatchRule toCheck = pair._1();
			if (toCheck.match(request)) {
				return pair._2();
			}
		}
		return res;
	}

	/**
	 * An executor registered under several rules is added once per pair that passes the filter, so
	 * the result can hold the same executor more than once.
	 */
	public Collection<RequestExecutor> getExecutors(Function1<RequestExecutor, Boolean> filter) {
		List<RequestExecutor> res = new ArrayList<RequestExecutor>();
		for (Tuple2<DispatchRule, RequestExecutor> pair : dispatchList) {
			if (filter.apply(pair._2())) {
				res.add(pair._2());
			}
		}
		return res;
	}

	/**
	 * Static lock shared by detectCsrf and refreshNonceCookie across all dispatcher instances, so
	 * nonce reads and writes are serialized.
	 */
	private static Long CSRF_SYNC = new Long(0);

	/**
	 * Returns the reply-nonce header value. When the check is not skipped, a missing cookie, a
	 * missing header, or any difference between them raises a CsrfException. For example, cookie
	 * "a" with header "b" fails, and so does a request with the cookie set but no header. When the
	 * check is skipped, the header value, possibly null, is returned unchecked.
	 */
	private String detectCsrf(HTTPSession session, HTTPRequest request, boolean skipNonceCheck) {
		String requestNonce;
		synchronized (CSRF_SYNC) {
			String cookieNonce = null;
			HTTPCookie c = request.getCookie("reply-nonce");
			if (c != null) {
				cookieNonce = c.getValue();
			}
			requestNonce = request.getHeader("reply-nonce");
			if (!skipNonceCheck && (cookieNonce == null || requestNonce == null || !cookieNonce.equals(requestNonce))) {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Nonce in cookie (" + cookieNonce + ") is different than header (" + requestNonce + ")");
				}
				throw new CsrfException(ApplicationCode.SECURITY_CSRF_DETECTED);
			}
		}
		return requestNonce;
	}

	/**
	 * Sends the nonce as both a reply-nonce cookie and header. A nonce that came with the request
	 * is reused. Otherwise a GUID is generated and first added to the session's nonce cache, so
	 * the session must not be null on that path.
	 */
	private static void refreshNonceCookie(HTTPSession session, HTTPRequest req, HTTPResponse resp,
	        boolean skipNonceCheck, String reqNonce) {
		synchronized (CSRF_SYNC) {
			String nonce = reqNonce;
			if (nonce == null) {
				// no nonce came with the request: generate one and store it
				// in session.
				nonce = StringUtils.generateGUID();
				session.getNonceCache().add(nonce);
			}
			if (nonce != null) {
				// set nonce in response
				resp.addCookie(new HTTPCookie("reply-nonce", nonce, req.getContextPath()));
				resp.addHeader("reply-nonce", nonce);
			}
		}
	}

	/**
	 * Read-only view of the rules in registration order over the live list. remove is unsupported,
	 * and the list is read without taking its lock.
	 */
	@Override
	public Iterator<DispatchRule> iterator() {
		return new Iterator<DispatchRule>() {
			Iterator<Tuple2<DispatchRule, RequestExecutor>> it = dispatchList.iterator();

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public DispatchRule next() {
				return it.next()._1();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

}
