package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;

import java.nio.channels.Selector;
import java.util.LinkedList;

/**
 * A queue of wrapped messages between a connection's threads. Pushing a message wakes the
 * selector the queue was given, so a thread waiting in select sees it.
 */
public class MessageQueue {

    private final LinkedList<DataMsgWrapper> mQueue = new LinkedList<DataMsgWrapper>();
    private Selector mSelector;

    public MessageQueue(Selector selector) {
        mSelector = selector;
    }

    /**
     * Wakes the new selector from now on, once the old one is lost.
     */
    public synchronized void changeSelector(Selector selector) {
        mSelector = selector;
    }

    public void push(DataMsgWrapper wrapper) {
        // The selector is read under the lock, so a concurrent changeSelector is seen whole; the
        // wakeup itself runs after the lock is left.
        Selector selector;
        synchronized (this) {
            mQueue.addLast(wrapper);
            selector = mSelector;
        }
        // With no selector the message is only queued and nobody is woken.
        if (selector != null)
            selector.wakeup();
    }

    /**
     * @return The oldest message, null when the queue is empty.
     */
    public synchronized DataMsgWrapper removeFirst() {
        // An empty queue gives null rather than NoSuchElementException.
        return mQueue.isEmpty() ? null : mQueue.removeFirst();
    }

    public synchronized int qSize() {
        return mQueue.size();
    }

    public synchronized boolean hasMessage(DataMsgWrapper wrapper) {
        // Membership uses DataMsgWrapper.equals.
        return mQueue.contains(wrapper);
    }
}
