/*
 * Streams the progress of analytic executions to a websocket client. onOpen links each websocket
 * session to the HTTP session found through the handshake token. onMessage takes a monitor request
 * for an execution id, installs a send function on that HTTP session's ProgressMessageListener,
 * and asks the AnalyticApi to monitor the execution with a new Listener. The Listener turns each
 * execution callback into a ProgressMessage and passes it to the notification handler looked up
 * for the HTTP session. onClose deregisters the handler, clears the transport state and drops the
 * link. The client map and the callback hook are static, so every endpoint instance shares them.
 */
package com.qualara.ae.websocket.endpoints;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.IntermediateResultsExecutionListener;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.MonitorCallbackHandler;
import com.qualara.ae.rest.RemoteAnalyticApiTransportService;
import com.qualara.ae.rest.WebsocketExecutorIndication;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.websocket.messaging.MessageTransportState;
import com.qualara.ae.websocket.messaging.ProgressMessageListener;
import com.qualara.ae.websocket.messaging.RemoteAnalyticApiWebSocketConfig;
import com.qualara.ae.websocket.messaging.RemoteAnalyticApiWebSocketConfigurator;
import com.qualara.ae.websocket.messaging.encodedecode.MonitorMessageDecoder;
import com.qualara.ae.websocket.messaging.encodedecode.ProgressMessageEncoder;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.MonitorMessage;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.websocket.EncodeException;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

@ServerEndpoint (
		value="/RemoteAnalyticApi",
		encoders={ProgressMessageEncoder.class},
		decoders={MonitorMessageDecoder.class},
		configurator=RemoteAnalyticApiWebSocketConfigurator.class
		)
public class RemoteAnalyticApiMessageTransport {

	private static Logger log = Logger.getLogger(RemoteAnalyticApiMessageTransport.class);
	// Maps each open websocket session to its HTTP session. onOpen fills it, onMessage and onClose
	// read it, and onClose removes the entry.
	private static ConcurrentHashMap<Session, HTTPSession> ivClients = new ConcurrentHashMap<Session, HTTPSession>();
	// Set in onOpen from the handshake config; only its tokenID is read here.
	private RemoteAnalyticApiWebSocketConfig config;
	// Optional hook set through registerMonitorCallbackHandler. While it is null, onMessage and
	// onClose skip their callback steps.
	private static MonitorCallbackHandler svMonitorCallbackHandler=null;
	@OnOpen
	public void onOpen(Session session) {
		// onClose holds the same lock, so adding and removing a mapping for a session cannot
		// interleave.
		synchronized (ivClients) {
			// Look up the HTTPSession by the request token from the handshake config.
			this.config = RemoteAnalyticApiWebSocketConfig.remove();
			String requestToken = config.tokenID;
			HTTPSession httpSession = SessionManager.get().getSession(requestToken);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onOpen: "+session.getId()+" has opened a connection with request token "+requestToken+", httpSession="+httpSession.getSessionId());
			// This mapping is the only way onMessage and onClose find the HTTP session for a
			// socket.
			ivClients.put(session, httpSession);
		}
	}

	@OnMessage
	public void onMessage(MonitorMessage message, final Session webSocketSession) {
		// The transport state holds one listener per HTTP session, keyed by the session object; it
		// is cast to ProgressMessageListener below.
		MessageTransportState messageTransportState = MessageTransportState.getInstance();
		// Get the HTTP session mapped to this web socket session and its message listener from the state
		HTTPSession httpSession = ivClients.get(webSocketSession);
		ProgressMessageListener messageHandler = (ProgressMessageListener) messageTransportState.get(httpSession);

		// Register the handler in the messenger for this execution id
		Set<ProgressMessage> queuedMessages = messageHandler.registerMonitor(message.getExecutionId());
		// Only a non-null result from registerMonitor installs a new send function and fires the
		// callback hook. monitorExecution at the end of the method runs in either case.
		if (queuedMessages != null) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onMessage(MonitorMessage): Registering new handler for session "+webSocketSession.getId()+", httpSession = "+httpSession.getSessionId()+", messagehandler = "+messageHandler);
			// Sends each ProgressMessage synchronously through the basic remote of this websocket,
			// using ProgressMessageEncoder. An IOException or EncodeException is logged at DEBUG
			// only, and the function still returns true.
			Function1<ProgressMessage, Boolean> func = new Function1<ProgressMessage, Boolean>() 
			{
			    @Override
				public Boolean apply(ProgressMessage message)
			    {
			        try {
						webSocketSession.getBasicRemote().sendObject(message);

					} catch (IOException ioe) {
						if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onMessage(): ERROR1",ioe);

					} catch (EncodeException ee) {
						if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onMessage(): ERROR2",ee);

					}
					if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onMessage(): sent "+message+", over websocketSession = "+webSocketSession.getId());
					return true;
			    }
			};
			// registerHandler receives both the set returned by registerMonitor and the send
			// function.
			messageHandler.registerHandler(queuedMessages, func);
			//need to register a callBack
			if(svMonitorCallbackHandler!=null){
				if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onMessage: initiating monitorCallback");
				// The hook gets the HTTP session, not the websocket session.
				svMonitorCallbackHandler.monitorCallback(httpSession);
			}
		}
		// Monitor the execution for callbacks
		LocalClientService clientService = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
		// The client is built for the user and locale stored on the HTTP session, so the
		// monitoring runs as that user.
		ApiStub client = clientService.getClient(httpSession.getUser(), httpSession.getLocale());
		AnalyticApi api = client.getAnalyticApi();
		// The null function means onInit reports the execution id only through the ProgressMessage
		// it sends.
		ExtendedExecutionListener executionListener = getExecutionListener(httpSession, null);
		api.monitorExecution(message.getExecutionId(), executionListener);
	}

	@OnClose
	public void onClose(Session webSocketSession) {
		// Same lock as onOpen.
		synchronized (ivClients) {
			MessageTransportState messageTransportState = MessageTransportState.getInstance();
			// Get the session object from the web socket session and remove the message listener from the state
			HTTPSession httpSession = ivClients.get(webSocketSession);
			// A socket with no mapping skips the listener cleanup, but its entry is still removed
			// below.
			if (httpSession != null) {
				ProgressMessageListener messageHandler = (ProgressMessageListener) messageTransportState.get(httpSession);
				// The handler is deregistered before the state entry is cleared; once cleared, the
				// listener can no longer be looked up by this HTTP session.
				messageHandler.deRegisterHandler();
				messageTransportState.clear(httpSession);
				if(svMonitorCallbackHandler!=null){
					svMonitorCallbackHandler.deRegisterMonitor(httpSession);
				}
			}
			// Runs whether or not a mapping existed.
			ivClients.remove(webSocketSession);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiMessageTransport.onClose: Session "+webSocketSession.getId()+ " has ended");

		}
	}
	
	// A static setter, so the new hook applies to every endpoint instance on its next open,
	// message or close.
	public static void registerMonitorCallbackHandler(MonitorCallbackHandler handler){
		svMonitorCallbackHandler=handler;
	}

	// Protected factory for the listener. A non-null f is called with the execution id when onInit
	// runs.
	protected ExtendedExecutionListener getExecutionListener(HTTPSession session, Function1<String, String> f) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Returning new AnalyticExecutor.ExecutionListener for HttpSession "+session.getSessionId());
		return new Listener(session, f);
	}

	/**
	 * Analytic execution listener.
	 *
	 */
	private class Listener
		implements ExtendedExecutionListener,
		   		   IntermediateResultsExecutionListener,
		   		   JobListener,
		   		   WebsocketExecutorIndication {

		/**
		 * Set in onInit.
		 */
		private long start;
		/**
		 * Null until onInit runs. Every other callback tags its message with this id, which is why
		 * most of them first wait on the latch.
		 */
		private String executionId;
		/**
		 * The HTTP session whose user scopes each callback and whose notification handler receives
		 * each message.
		 */
		private HTTPSession session;
		private Function1<String, String> f;

		// Lets the other callbacks wait (up to 30 seconds) until onInit has run
		private CountDownLatch ivInitializeSynchronizer = new CountDownLatch (1);

		private Listener(HTTPSession session, Function1<String, String>f) {
			this.session = session;
			this.f = f;
		}

	 	/**
	 	 * Stores the start time and execution id, calls f, and sends the init message. The latch
	 	 * is released last, so callbacks waiting on it see executionId already set.
	 	 */
	 	@Override
		public void onInit(final String executionId) {
			start = System.currentTimeMillis();
			this.executionId = executionId;
			if (this.f != null) {
				this.f.apply(executionId);
			}
			// Any exception from the lookup or the send is logged, and the latch is still released
			// afterwards.
			try {
				// The transport service is looked up from the registry on every callback rather
				// than cached.
				RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
				ProgressMessageListener handler = messageService.getNotificationHandler(session);
				if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onInit: handler = "+handler);
				// With no handler for the session, the init message is dropped silently.
				if (handler != null) handler.send(executionId, ProgressMessage.onInit(executionId));
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
			}

			// Allow other callbacks to continue
			this.ivInitializeSynchronizer.countDown();
		}

		/**
		 * Forwards one progress update as a ProgressMessage under the session user's scope.
		 */
		@Override
		public void onProgress(final Progress progress) {
			 try {
				// Waits for onInit for at most 30 seconds. On a timeout or an interrupt the method
				// carries on anyway, with executionId possibly still null.
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			// Both branches yield session.getUser(), so usrContext is that user or null. The body
			// then runs under that user through UserScope.
			User usrContext = (session.getUser() != null ? session.getUser() : null);

			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					// The percent is a fraction, for example 0.25 logs "Percent complete 25.0% ".
					if (log.isEnabledFor(Level.INFO)) log.info("Percent complete " + (progress.getPercent() * 100) + "% ");
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onProgress: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onProgress(executionId, progress));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					return null;
				}
			});
		}
		/**
		 * Same wait, user scope and handler lookup as onProgress, forwarding a plain text message.
		 */
		@Override
		public void onMessage(final String message) {
			 try {
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.INFO)) log.info("Got message: " + message);
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onMessage: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onMessage(executionId, message));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
				return null;
				}
			});
		}
		/**
		 * Counts down instead of waiting, so an error that comes before onInit, or without it,
		 * releases every callback blocked on the latch. A latch already at zero stays at zero, so
		 * the countDown in onInit does no harm.
		 */
		@Override
		public void onError(final String code, final String message, final String explain) {
			this.ivInitializeSynchronizer.countDown();
			// Without the wait, executionId may still be null when the error message is built.
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.ERROR)) log.error("Got error: (" + code + ") " + message + " - " + explain);
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onError: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onError(executionId, code, message, explain));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					return null;
				}
			});
		}
		/**
		 * Like onError, releases the latch instead of waiting on it, then sends the cancel message
		 * under the user's scope.
		 */
		@Override
		public void onCancel() {
			this.ivInitializeSynchronizer.countDown();
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.INFO)) log.info("Execution canceled");
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onCancel: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onCancel(executionId));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					return null;
				}
			});
		}
		/**
		 * Sends the final results and then closes them. Exceptions from the send are caught, so
		 * close runs even when the send fails.
		 */
		@Override
		public void onSuccess(final ExecutionResults results) {
			 try {
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);	   		
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onSuccess: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onSuccess(executionId, results));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					// The results are closed after handler.send returns. Anything the handler
					// keeps from the results is read after that close.
					results.close();
					if (log.isEnabledFor(Level.INFO)) log.info("Execution "+executionId +" DONE with success - ["+ results+"]");
					return null;
				}
			});
		}

		/**
		 * Same pattern as onMessage, also carrying a code with the message.
		 */
		@Override
		public void onMessageExtended(final String code, final String message) {
			try {
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.INFO)) log.info("Got message: " + message + "Got code:" + code);
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onMessageExtended: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onMessageExtended(executionId, code, message));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
				return null;
				}
			});
		}

		/**
		 * Forwards partial results. Unlike onSuccess, this method does not close them.
		 */
		@Override
		public void onIntermediateResults(final ExecutionResults results) {
			try {
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.INFO)) log.info("Got partial resuilts: " + results);
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						if (log.isEnabledFor(Level.DEBUG)) log.debug("AnalyticExecutor.onIntermediateResults: handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onIntermediateResults(executionId, results));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					return null;
				}
			});
		}

		/**
		 * Forwards job info under the user's scope, after the same bounded wait for onInit.
		 */
		@Override
		public void onJobInfo(final JobInfo jobInfo) {
			 try {
				this.ivInitializeSynchronizer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
			}
			User usrContext = (session.getUser() != null ? session.getUser() : null);
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabledFor(Level.INFO)) log.info("Got MR job info: " + jobInfo);
					try {
						RemoteAnalyticApiTransportService messageService = (RemoteAnalyticApiTransportService) ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler(session);
						// Logs the handler at INFO, where the other callbacks log it at DEBUG.
						if (log.isEnabledFor(Level.INFO)) log.info("AnalyticExecutor.onJobInfo...handler = "+handler);
						if (handler != null) {
							handler.send(executionId, ProgressMessage.onJobInfo(executionId, jobInfo));
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("ERROR", e);
					}
					return null;
				}
			});
		}
	}

}
