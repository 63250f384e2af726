package com.qualara.java_client.core.server;

import java.nio.ByteBuffer;

/**
 * The stream a message received from the server is read from: the received bytes, from the
 * start of the message's signature.
 */
public class ReceiverDataStream extends InputDataStream {

    /**
     * Reads the given buffer in the given charset, just as InputDataStream does.
     */
    public ReceiverDataStream(String charsetName, ByteBuffer buffer) {
        super(charsetName, buffer);
    }
}
