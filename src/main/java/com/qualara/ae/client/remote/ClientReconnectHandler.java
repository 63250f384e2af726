/*
 * Decides whether the Tyrus websocket client reconnects after a disconnect or a failed connect
 * attempt. Both callbacks share one attempt counter that is never reset, so the threshold caps
 * retries over the handler's whole lifetime. A caller-owned AtomicBoolean is checked first; while
 * it is true, neither callback counts or retries. getDelay turns the same counter into the wait
 * before the next attempt.
 */
package com.qualara.ae.client.remote;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.websocket.CloseReason;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.glassfish.tyrus.client.ClientManager;

/**
 *
 * Retries a websocket connection up to a threshold unless it was closed on purpose.
 *
 *
 */

class ClientReconnectHandler extends ClientManager.ReconnectHandler {
    private static Logger log = LogManager.getLogger(ClientReconnectHandler.class);

    private int counter = 0;
    private int retryThreshold;
    /**
     * Read at the start of each callback; when true, the callback returns false without touching
     * the counter.
     */
    private AtomicBoolean closed;


    public ClientReconnectHandler(int retryThreshold, AtomicBoolean closed) {
        this.retryThreshold = retryThreshold;
        this.closed = closed;
    }

    /*
     *  The delay grows with the number of attempts made so far
     */

    public long getDelay() {
        // The attempt count is returned as is, and Tyrus reads it as seconds, so after the second
        // attempt the next one waits 2 seconds.
        return counter;
    }

    @Override
    public boolean onDisconnect(CloseReason closeReason) {
        if (!closed.get()) {
            counter += 1;
            // A normal closure never reconnects. With a threshold of 3, the first three abnormal
            // disconnects return true and the fourth returns false.
            if ( (closeReason.getCloseCode() != CloseReason.CloseCodes.NORMAL_CLOSURE) && (counter <= this.retryThreshold) ) {
                if (log.isEnabled(Level.DEBUG))
                    log.debug(
                              "RemoteAnalyticWebSocketClient.onDisconnect::Socket retry attempt  " +counter + " reason = " +  closeReason); //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            } else {
                if (log.isEnabled(Level.DEBUG))
                    log.debug(
                              "RemoteAnalyticWebSocketClient.onDisconnect::Socket retry attempts failed  " + counter + " reason = " +  closeReason); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
        }
        return false;
    }


    @Override
    public boolean onConnectFailure(Exception exception) {
        if (!closed.get()) {
            counter += 1;
            counter += 1;
            if ( counter  <= this.retryThreshold) {
                if (log.isEnabled(Level.DEBUG))
                    log.debug(
                              "RemoteAnalyticWebSocketClient.onConnectFailure::Socket retry attempt  " + counter + " exception = " +  exception); //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            } else {
                if (log.isEnabled(Level.DEBUG))
                    log.debug(
                              "RemoteAnalyticWebSocketClient.onConnectFailure::Socket retry failure  " + counter +  " exception = " +  exception ); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
        }
        return false;
    }
}
