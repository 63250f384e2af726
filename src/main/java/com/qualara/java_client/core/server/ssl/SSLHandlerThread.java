package com.qualara.java_client.core.server.ssl;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the initial handshakes of SSL channels: a client registers its channel, and the
 * handler's thread runs the handshake steps until the handshake completes or fails. The thread
 * ends once requestClose is called.
 */
public class SSLHandlerThread implements Runnable {

    private final List<SSLSocketChannel> mChannels = new ArrayList<SSLSocketChannel>();
    private volatile boolean mCloseRequested = false;
    private Thread mThread = null;

    /**
     * Hands a channel to the handler, starting the handler's thread if it is not running.
     */
    public synchronized void register(SSLSocketChannel channel) {
        mChannels.add(channel);
        // One thread serves all channels. The first registration starts it, and as a daemon it
        // never keeps the JVM alive.
        if (mThread == null) {
            mThread = new Thread(this, "SSLHandler");
            mThread.setDaemon(true);
            mThread.start();
        }
        notifyAll();
    }

    /** Asks the handler's thread to end. */
    public synchronized void requestClose() {
        mCloseRequested = true;
        notifyAll();
    }

    public void run() {
        while (!mCloseRequested) {
            List<SSLSocketChannel> channels;
            synchronized (this) {
                // The copy lets channels register while handshake steps run outside the lock.
                channels = new ArrayList<SSLSocketChannel>(mChannels);
            }
            boolean busy = false;
            for (SSLSocketChannel channel : channels) {
                try {
                    if (channel.handshakeStep())
                        busy = true;
                    else
                        remove(channel);
                }
                catch (Exception e) {
                    // Any exception marks only that channel failed and drops it. The other
                    // handshakes go on.
                    channel.setHandshakeFailed();
                    remove(channel);
                }
            }
            synchronized (this) {
                // The flag is checked under the lock, so a close requested during the steps is not
                // slept through.
                if (!mCloseRequested) {
                    try {
                        // Polls every 10 ms while a handshake progresses and every 200 ms when all
                        // are idle. register and requestClose wake it early.
                        wait(busy ? 10 : 200);
                    }
                    catch (InterruptedException e) {
                        // An interrupt ends the thread.
                        return;
                    }
                }
            }
        }
    }

    private synchronized void remove(SSLSocketChannel channel) {
        mChannels.remove(channel);
    }
}
