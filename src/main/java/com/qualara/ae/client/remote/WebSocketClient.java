/*
 * Keeps one websocket connection to the server's /RemoteAnalyticApi endpoint and sends execution
 * monitor requests over it. The constructor opens the socket inside a user scope built from the
 * client's user and consumer names; when it succeeds, a callback sets a flag and releases a
 * one-shot latch. getWebSocketClient waits on that latch before it hands out the socket, so
 * senders block until the connection exists. The listener map, keyed by execution id, is passed to
 * the socket client. listenOnExecution registers a listener in this map before it asks the server
 * to monitor that execution.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.MonitorMessage;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.thread.ThreadScope;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WebSocketClient {
    private static Logger log = LogManager.getLogger(WebSocketClient.class);
    /**
     * Shared with the socket client created in establishWebSocket, so it may be read from another
     * thread; that is why a concurrent map is used.
     */
    private ConcurrentHashMap<String, ExecutionListener> listeners = new ConcurrentHashMap<>();
    private AtomicBoolean socketOK = new AtomicBoolean(false);
    /**
     * Count of one: released once by the first success callback and never reset, so later callers
     * pass straight through.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    private RemoteAnalyticWebSocketClient webSocketClient = null;
    private RemoteClient client;


    public WebSocketClient(RemoteClient client) {
        this.client = client;
        listenOnSocket(this.client);
    }


    public void sendMessage(MonitorMessage message) {
        try {
            // The monitor message goes over the socket returned by getWebSocketClient. Any
            // failure, including a null socket after an interrupt, is logged with the execution id
            // and rethrown unchecked.
            getWebSocketClient().sendMessage(message);
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Monitor message sending failed for execution  " + message.getExecutionId());
            }
            throw new RuntimeException(e);
        }
    }

    public RemoteAnalyticWebSocketClient getWebSocketClient() {
        if (!socketOK.get()) {
            try {
                // Blocks until the first success callback. If the thread is interrupted, null is
                // returned without a socket, and the interrupted status is not restored here.
                latch.await();
            } catch (InterruptedException e) {
                return null;
            }
        }

        if (webSocketClient == null) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Unexpected issue in socket listening  class. Socket is null. ");
            }
            throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR);
        }

        return webSocketClient;
    }

    /**
     * Registers the listener for the execution and asks the server to monitor it.
     *
     * @param realtime realtime request.
     * @param execId   The execution id
     */
    public void listenOnExecution(boolean realtime, ExecutionListener executionListener, String execId) {
        // The listener is stored before the monitor request is sent, so an early reply for this id
        // already finds its listener.
        listeners.put(execId, executionListener);
        sendMessage(new MonitorMessage(execId));
    }

    /**
     * Establishes the socket and releases waiting callers on the first response.
     *
     * @param client
     */
    private void listenOnSocket(RemoteClient client) {

        establishWebSocket(client, (Boolean result) -> {
            // getAndSet makes only the first callback log and count down, even if the callback
            // runs more than once.
            if (!socketOK.getAndSet(true)) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Got first socket response " + result);
                }
                latch.countDown();
            }

        });
    }

    /**
     * Create a socket connection and forward the messages from there to the listeners
     *
     * @return true once the socket is established
     */
    private boolean establishWebSocket(RemoteClient client, Function1Unit<Boolean> f) {
        HttpController http = client.getHttpController();
        // Fixed names are used when the client has no user or consumer name, so the scope always
        // has a user.
        String userName = client.getUserName() != null ? client.getUserName() : "RemoteClientUser";


        String consumerName = client.getConsumerName() != null ? client.getConsumerName() : "RemoteClientTenant";
        final RemoteClient clientFin = client;
        final Function1Unit<Boolean> fFin = f;
        User usrContext = new User(new Consumer(consumerName), userName);
        ConcurrentHashMap<String, ExecutionListener> listenersFin = listeners;
        // The server URL and port of the HTTP controller are copied into the user context so the
        // socket targets the same server as the REST calls.
        usrContext.withServerPort(http.port).withServerUrl(http.server);
        return UserScope.get().doWith(usrContext, new ThreadScope.Scope<Boolean>() {
            @Override
            public Boolean apply() {
                try {
                    // Cleared first so that, if construction fails, no socket from an earlier
                    // attempt is left in the field.
                    webSocketClient = null;
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug(this + ":" + clientFin.getRequestToken() + " Send socket request. for consumer " + clientFin.getConsumerName());
                    }
                    webSocketClient = new RemoteAnalyticWebSocketClient(clientFin, "/RemoteAnalyticApi", listenersFin);

                    if (webSocketClient == null) {
                        throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR);
                    }
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug(this + ":" + clientFin.getRequestToken() + " Socket established ");
                    }
                    // The callback runs only after the socket object exists; this is what releases
                    // callers waiting in getWebSocketClient.
                    fFin.apply(true);
                } catch (Throwable t) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Unexpected exception in socket listening exception class: " + t.getClass().getName() + ", exception message: " + t.getMessage(), t);
                    }
                    // Any failure, including Errors, is rethrown wrapped as UNKNOWN_ERROR, so the
                    // callback never runs and the latch stays closed.
                    throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, t);
                }
                return true;
            }
        });
    }

    public boolean isListeningFor(String execId) {
        // True once listenOnExecution has registered the id.
        return listeners.containsKey(execId);
    }

    public void close() {
        // Closes the socket held in the field; this method does not reset the flag, the latch or
        // the listeners.
        webSocketClient.close();
    }
}
