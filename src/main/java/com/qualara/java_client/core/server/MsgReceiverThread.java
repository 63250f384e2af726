package com.qualara.java_client.core.server;

import com.qualara.uitools.util.TraceSettings;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * The thread that processes a connection's received messages: woken through the monitor each
 * time the read thread puts a message on the receive queue, it fires the connection's receive
 * action, which dispatches the queued messages on this thread.
 */
public class MsgReceiverThread extends Thread {

    /** The longest wait between looks at the queue, should a wake-up come before the wait. */
    private static final int MAX_WAIT = 200;

    private final Action mReceiveAction;
    private final Object mMonitor;
    private final IServerComm mServerConnection;
    private volatile boolean mStopped = false;

    /**
     * @param receiveAction The action that processes the receive queue.
     * @param monitor The monitor the read thread notifies.
     * @param serverConnection The connection whose messages it processes.
     */
    public MsgReceiverThread(Action receiveAction, Object monitor, IServerComm serverConnection) {
        super("MsgReceiverThread");
        // Daemon, so it never keeps the JVM alive.
        setDaemon(true);
        mReceiveAction = receiveAction;
        mMonitor = monitor;
        mServerConnection = serverConnection;
    }

    public IServerComm getServerConnection() {
        return mServerConnection;
    }

    /**
     * Stops the thread, unless the interrupt comes from the read thread, which so hands over the
     * answer of a synchronous call made on this thread.
     */
    public void interrupt() {
        // Only interrupts from other threads stop it. The read thread interrupts to hand over a
        // sync answer to a call made on this thread.
        if (!(Thread.currentThread() instanceof DataReadThread)) {
            mStopped = true;
        }
        super.interrupt();
    }

    public void run() {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "receive");
        while (!mStopped) {
            synchronized (mMonitor) {
                try {
                    // The timeout bounds the delay to 200 ms when a notify comes before the wait
                    // begins. The action runs after every wake-up or timeout.
                    mMonitor.wait(MAX_WAIT);
                } catch (InterruptedException e) {
                    // Back to the stop check without running the action; a read-thread interrupt
                    // just starts a new wait.
                    continue;
                }
            }
            try {
                mReceiveAction.actionPerformed(event);
            } catch (Exception ex) {
                TraceSettings.trace1("MsgReceiverThread: " + ex, 3840);
                ex.printStackTrace();
            }
        }
    }
}
