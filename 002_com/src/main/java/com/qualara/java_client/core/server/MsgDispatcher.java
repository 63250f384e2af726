package com.qualara.java_client.core.server;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.uitools.util.TraceSettings;

import java.util.HashSet;
import java.util.Set;

/**
 * Dispatches the messages a connection receives to the packages they are routed to, and lets a
 * caller wait for the answer to its synchronous call or for the message its async adapter wants.
 * The read thread hands an awaited message over by interrupting the waiting thread.
 */
public class MsgDispatcher {

    /** How long a waiting thread sleeps between looks at its answer. */
    private static final int POLL_INTERVAL = 50;

    private final IServerComm mServerComm;
    private DataReadThread mDataReadListener = null;
    private final Set<Thread> mASyncWaiters = new HashSet<Thread>();
    private volatile boolean mStopASyncWait = false;

    public MsgDispatcher(IServerComm serverComm) {
        mServerComm = serverComm;
    }

    /**
     * The read thread that hands over the answers waited for.
     */
    public void setDataReadListener(DataReadThread readThread) {
        mDataReadListener = readThread;
        mStopASyncWait = false;
    }

    /**
     * Hands a received message to the package of the connection it is routed to.
     * @return Whether a package handled it.
     */
    public boolean dispatchMsg(DataMsgWrapper wrapper) {
        PackageMgr pkgMgr = mServerComm.getPkgMgr();
        boolean handled = (pkgMgr != null) && pkgMgr.dispatchServerDataMsg(wrapper);
        if (!handled) {
            TraceSettings.trace1("MsgDispatcher: message not handled: " + wrapper.getDataMsg().signature()
                + " [Client Proxy: " + wrapper.getRouteInfo().mClientProxyHandle + "]", 3840);
        }
        return handled;
    }

    /**
     * Waits for the answer to the synchronous call of the given request id.
     * @param timeout in milliseconds
     * @return The answer; null where none came in time.
     */
    public DataMsgWrapper waitForSyncResponse(int requestId, int timeout) {
        DataReadThread reader = mDataReadListener;
        if (reader == null) {
            return null;
        }
        reader.listenForMessage(requestId, Thread.currentThread());
        long end = System.currentTimeMillis() + timeout;
        DataMsgWrapper answer = reader.getSyncResponseMsg(requestId, false);
        while (answer == null && System.currentTimeMillis() < end && reader.isAlive()) {
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (InterruptedException e) {
                // the read thread hands the answer over
            }
            answer = reader.getSyncResponseMsg(requestId, false);
        }
        reader.getSyncResponseMsg(requestId, true);
        Thread.interrupted();
        return answer;
    }

    /**
     * Waits for the message the adapter wants, until it comes, the timeout passes or waiting is
     * stopped.
     * @param timeout in milliseconds
     * @return The message; null where none came.
     */
    public DataMsgWrapper waitForASyncResponse(IAsyncAdapter adapter, int timeout) {
        DataReadThread reader = mDataReadListener;
        if (reader == null) {
            return null;
        }
        Thread current = Thread.currentThread();
        synchronized (mASyncWaiters) {
            mASyncWaiters.add(current);
        }
        reader.listenForAsyncMessage(adapter, current);
        long end = System.currentTimeMillis() + timeout;
        DataMsgWrapper answer = reader.getASyncResponseMsg(adapter, false);
        try {
            while (answer == null && !mStopASyncWait && System.currentTimeMillis() < end && reader.isAlive()) {
                try {
                    Thread.sleep(POLL_INTERVAL);
                } catch (InterruptedException e) {
                    // the read thread hands the message over, or waiting is stopped
                }
                answer = reader.getASyncResponseMsg(adapter, false);
            }
        } finally {
            reader.getASyncResponseMsg(adapter, true);
            synchronized (mASyncWaiters) {
                mASyncWaiters.remove(current);
            }
            Thread.interrupted();
        }
        return answer;
    }

    /**
     * Stops the threads waiting for async messages; they return without one.
     */
    public void stopWaitForASyncResponse() {
        mStopASyncWait = true;
        synchronized (mASyncWaiters) {
            for (Thread t : mASyncWaiters) {
                t.interrupt();
            }
        }
    }
}
