/*
 * Decides, for the Tyrus websocket client, whether to reconnect after a disconnect or a failed
 * connect, by counting attempts against a retry threshold. The same counter is returned as the
 * reconnect delay, so the wait grows as attempts accumulate, and it is never reset. A shared flag,
 * set by the owner when it closes on purpose, stops all retries without counting.
 */
package com.qualara.ae.client.remote;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.websocket.CloseReason;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.glassfish.tyrus.client.ClientManager;

class ClientReconnectHandler extends ClientManager.ReconnectHandler
{
    private static Logger log = Logger.getLogger(ClientReconnectHandler.class);
    private int counter = 0;
    private int retryThreshold;
    private AtomicBoolean closed;

    public ClientReconnectHandler(int retryThreshold, AtomicBoolean closed)
    {
        this.retryThreshold = retryThreshold;
        this.closed = closed;
    }

    @Override
    public long getDelay()
    {
        // The delay equals the attempts counted so far: two disconnects give 2, and a single
        // connect failure also gives 2.
        return counter;
    }

    @Override
    public boolean onDisconnect(CloseReason closeReason)
    {
        if (!closed.get())
        {
            counter++;
            // A normal closure is still counted but never retried.
            if (closeReason.getCloseCode() != CloseReason.CloseCodes.NORMAL_CLOSURE)
            {
                // With a threshold of 3, disconnects one to three retry and the fourth stops.
                if (counter <= retryThreshold)
                {
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("RemoteAnalyticWebSocketClient.onDisconnect::Socket retry attempt  " + counter
                            + " reason = " + closeReason);
                    return true;
                }
            }
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("RemoteAnalyticWebSocketClient.onDisconnect::Socket retry attempts failed  " + counter
                    + " reason = " + closeReason);
            return false;
        }
        else
            return false;
    }

    @Override
    public boolean onConnectFailure(Exception exception)
    {
        if (!closed.get())
        {
            // Each connect failure adds two, so with a threshold of 3 the first failure retries at
            // 2 and the second stops at 4.
            counter++;
            counter++;
            if (counter <= retryThreshold)
            {
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("RemoteAnalyticWebSocketClient.onConnectFailure::Socket retry attempt  " + counter
                        + " exception = " + exception);
                return true;
            }
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("RemoteAnalyticWebSocketClient.onConnectFailure::Socket retry failure  " + counter
                    + " exception = " + exception);
            return false;
        }
        else
            return false;
    }
}
