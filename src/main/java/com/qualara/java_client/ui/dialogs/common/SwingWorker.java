package com.qualara.java_client.ui.dialogs.common;

import javax.swing.SwingUtilities;

/**
 * A piece of work done on its own thread: a subclass writes {@link #construct()}, which runs
 * on the worker thread once {@link #start()} is called, and may write {@link #finished()},
 * which runs on the event thread after it. {@link #cancel(boolean)} marks the work cancelled
 * (and may interrupt the thread); {@link #isCancelled()} lets the work stop early.
 */
public abstract class SwingWorker {

    private Object mValue;
    private Thread mThread;
    private volatile boolean mCancelled = false;
    private volatile boolean mDone = false;

    /** The work, run on the worker thread; returns the value {@link #get()} gives. */
    public abstract Object construct();

    /** Runs on the event thread once {@link #construct()} returned; does nothing here. */
    public void finished() {
    }

    public SwingWorker() {
        final Runnable doFinished = new Runnable() {
            public void run() {
                finished();
            }
        };
        Runnable doConstruct = new Runnable() {
            public void run() {
                try {
                    setValue(construct());
                }
                finally {
                    // Runs even when construct() throws, so threads waiting in get() are woken and
                    // isDone() turns true. mThread is cleared here, so start() can never run the
                    // work a second time.
                    synchronized (SwingWorker.this) {
                        mThread = null;
                        mDone = true;
                        SwingWorker.this.notifyAll();
                    }
                }
                // Reached only when construct() returned normally. If it threw, the exception
                // leaves run() after the finally block and finished() is never called.
                SwingUtilities.invokeLater(doFinished);
            }
        };
        mThread = new Thread(doConstruct, "SwingWorker");
        // A daemon thread does not keep the JVM alive while the work is still running.
        mThread.setDaemon(true);
    }

    /** Starts the worker thread. */
    public synchronized void start() {
        if (mThread != null && !mThread.isAlive() && !mDone) {
            mThread.start();
        }
    }

    /** Marks the work cancelled and, if asked, interrupts its thread. */
    public synchronized boolean cancel(boolean mayInterrupt) {
        // Work that has ended cannot be cancelled. Cancelling never stops construct() by itself;
        // the work has to poll isCancelled() or react to the interrupt.
        if (mDone) {
            return false;
        }
        mCancelled = true;
        if (mayInterrupt && mThread != null) {
            mThread.interrupt();
        }
        return true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isDone() {
        return mDone;
    }

    /** Interrupts the worker thread (the older name for {@code cancel(true)}). */
    public void interrupt() {
        cancel(true);
    }

    /** Waits for the work to end and returns its value (null if interrupted while waiting). */
    public Object get() {
        synchronized (this) {
            // Returns at once, giving null, if start() was never called, since a thread that was
            // never started is not alive.
            while (!mDone && mThread != null && mThread.isAlive()) {
                try {
                    wait();
                }
                catch (InterruptedException e) {
                    // Restores the caller's interrupt flag so code above it still sees the
                    // interrupt.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return getValue();
    }

    protected synchronized Object getValue() {
        return mValue;
    }

    private synchronized void setValue(Object value) {
        mValue = value;
    }
}
