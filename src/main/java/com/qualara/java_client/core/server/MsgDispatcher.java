package com.qualara.java_client.core.server;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.uitools.util.TraceSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
    /**
     * Kept so that stopWaitForASyncResponse can interrupt every waiter.
     */
    private final Set<Thread> mASyncWaiters = new HashSet<Thread>();
    /**
     * Once set, it stays set until a new read thread is given, so later async waits return only
     * what the first look finds.
     */
    private volatile boolean mStopASyncWait = false;

    /**
     * Answers to synchronous calls that reached the receive queue before their caller began to
     * wait (the read thread hands over only the answers of callers already waiting), by request
     * id, with the time they came.
     */
    private final Map<Integer, DataMsgWrapper> mEarlyAnswers = new HashMap<Integer, DataMsgWrapper>();
    /**
     * Guarded together with mEarlyAnswers by its lock, and always changed in step with it.
     */
    private final Map<Integer, Long> mEarlyAnswerTimes = new HashMap<Integer, Long>();

    /** How long before its caller waits an answer may come and still be the caller's. */
    private static final long EARLY_ANSWER_WINDOW = 1000;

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
        // Answers never go to the packages. A later answer with the same id replaces the one kept.
        if (wrapper.getMessageType() == 3) {
            // an answer whose caller did not wait yet: kept (the queue's wrapper is reused)
            DataMsgWrapper copy = DataMsgWrapper.getDataMsgWrapper();
            copy.setDataMsgInfo(wrapper.getDataMsg(), wrapper.getDataMsg().getVerb(), wrapper.isSynchronous(),
                                wrapper.getRequestId(), wrapper.getMessageType());
            copy.setRouteInfo(wrapper.getRouteInfo());
            copy.setNetResult(wrapper.getNetResult());
            synchronized (mEarlyAnswers) {
                mEarlyAnswers.put(wrapper.getRequestId(), copy);
                mEarlyAnswerTimes.put(wrapper.getRequestId(), System.currentTimeMillis());
            }
            return true;
        }
        PackageMgr pkgMgr = mServerComm.getPkgMgr();
        // Without a package manager the message counts as not handled.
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
        long start = System.currentTimeMillis();
        // Registered before the first look, so that an answer arriving now is handed over and not
        // queued.
        reader.listenForMessage(requestId, Thread.currentThread());
        long end = start + timeout;
        // Looks once before sleeping, so an answer that is already there costs no wait.
        DataMsgWrapper answer = reader.getSyncResponseMsg(requestId, false);
        // The read thread's hand-over is tried first, then the early answers. Waiting also ends if
        // the read thread dies.
        while (answer == null && (answer = takeEarlyAnswer(requestId, start)) == null
               && System.currentTimeMillis() < end && reader.isAlive()) {
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (InterruptedException e) {
                // the read thread hands the answer over
            }
            answer = reader.getSyncResponseMsg(requestId, false);
        }
        // Called with true whether or not an answer came.
        reader.getSyncResponseMsg(requestId, true);
        // Clears a hand-over interrupt that arrived after the last sleep, so it cannot break the
        // caller's next wait.
        Thread.interrupted();
        return answer;
    }

    /**
     * The answer of that request id that came before its caller waited, if it came just before
     * (an older one is a late answer to an earlier call of the same id, and is dropped).
     */
    private DataMsgWrapper takeEarlyAnswer(int requestId, long start) {
        synchronized (mEarlyAnswers) {
            DataMsgWrapper answer = mEarlyAnswers.remove(requestId);
            Long time = mEarlyAnswerTimes.remove(requestId);
            // An answer that is too old is still removed, so it can never match a later call with
            // the same id.
            if (answer != null && time != null && time >= start - EARLY_ANSWER_WINDOW) {
                return answer;
            }
            return null;
        }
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
            // The stop flag ends every async waiter together.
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
        // Set before interrupting, so that a waiter woken here sees the flag and leaves the loop.
        mStopASyncWait = true;
        synchronized (mASyncWaiters) {
            for (Thread t : mASyncWaiters) {
                t.interrupt();
            }
        }
    }
}
