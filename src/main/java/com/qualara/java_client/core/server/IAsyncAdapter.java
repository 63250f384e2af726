package com.qualara.java_client.core.server;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;

/**
 * Waits for an asynchronous message from the server: the read thread offers it every
 * asynchronous message until it takes one.
 */
public interface IAsyncAdapter {

    public enum ResponseCode {
        /** not this adapter's message: it goes on the receive queue */
        dontWantMsg,
        /** the adapter's message: the waiter wakes and the message also goes on the queue */
        wantMsgAndProcess,
        /** the adapter's message: the waiter wakes and takes it off the stream */
        wantMsgAndConsume
    }

    /**
     * The read thread calls this for each asynchronous message. Return a want code only for this
     * adapter's own message, since doing so ends the wait.
     */
    public ResponseCode wantMessage(DataMsgWrapper messageWrapper);
}
