// Stand-in for the back-end data server: reads messages in the client's byte layout.
package com.qualara.stubs.dataserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads a message written by the client's OutputDataStream (the layout of MsgWriter).
 */
class MsgReader {

    private final ByteBuffer mBuffer;

    MsgReader(byte[] bytes) {
        mBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    }

    /** Reads a signature and gives the message's name. */
    String signature() {
        short format = mBuffer.getShort();
        if (format == 0)
            mBuffer.getShort();
        return string();
    }

    /**
     * Reads the head of a message's content: its block length, version and base block. Gives
     * the position the content block ends at.
     */
    int contentHead() {
        long size = mBuffer.getLong();
        int end = (int) (mBuffer.position() + size);
        mBuffer.getInt();
        mBuffer.getLong();
        mBuffer.getInt();
        return end;
    }

    void skipTo(int position) {
        mBuffer.position(position);
    }

    byte getByte() {
        return mBuffer.get();
    }

    boolean getBoolean() {
        return mBuffer.get() != 0;
    }

    short getShort() {
        return mBuffer.getShort();
    }

    int getInt() {
        return mBuffer.getInt();
    }

    long getLong() {
        return mBuffer.getLong();
    }

    byte[] getBytes(int length) {
        byte[] bytes = new byte[length];
        mBuffer.get(bytes);
        return bytes;
    }

    String string() {
        long length = mBuffer.getLong();
        return new String(getBytes((int) length), StandardCharsets.UTF_8);
    }

    int remaining() {
        return mBuffer.remaining();
    }
}
