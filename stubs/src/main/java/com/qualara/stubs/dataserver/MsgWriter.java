// Stand-in for the back-end data server: writes messages in the client's byte layout.
package com.qualara.stubs.dataserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes one message the way the client's OutputDataStream does: big-endian numbers, booleans as
 * one byte, strings as a long byte length and the bytes, blocks preceded by a long holding the
 * number of bytes after it. A message is its signature (short format 0, short version 1, the
 * name) and its content: a block holding the message version, the base block (an int 1) and the
 * message's own fields.
 */
class MsgWriter {

    private ByteBuffer mBuffer = ByteBuffer.allocate(256).order(ByteOrder.BIG_ENDIAN);
    private final Deque<Integer> mBlocks = new ArrayDeque<Integer>();

    /**
     * Starts a message: its signature, then its content block with the version and base block.
     * Close it with end().
     */
    MsgWriter begin(String signature, int version) {
        putShort((short) 0);
        putShort((short) 1);
        putString(signature);
        startBlock();
        putInt(version);
        startBlock();
        putInt(1);
        endBlock();
        return this;
    }

    MsgWriter end() {
        endBlock();
        return this;
    }

    private void ensure(int n) {
        if (mBuffer.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(mBuffer.capacity() * 2, mBuffer.position() + n))
                .order(ByteOrder.BIG_ENDIAN);
            mBuffer.flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    MsgWriter putByte(byte v) {
        ensure(1);
        mBuffer.put(v);
        return this;
    }

    MsgWriter putBoolean(boolean v) {
        return putByte((byte) (v ? 1 : 0));
    }

    MsgWriter putShort(short v) {
        ensure(2);
        mBuffer.putShort(v);
        return this;
    }

    MsgWriter putInt(int v) {
        ensure(4);
        mBuffer.putInt(v);
        return this;
    }

    MsgWriter putLong(long v) {
        ensure(8);
        mBuffer.putLong(v);
        return this;
    }

    MsgWriter putBytes(byte[] v) {
        ensure(v.length);
        mBuffer.put(v);
        return this;
    }

    /** A string in the data charset; the stand-in's data charset is UTF-8. */
    MsgWriter putString(String v) {
        byte[] bytes = (v == null ? "" : v).getBytes(StandardCharsets.UTF_8);
        putLong(bytes.length);
        return putBytes(bytes);
    }

    MsgWriter startBlock() {
        mBlocks.push(mBuffer.position());
        return putLong(0L);
    }

    MsgWriter endBlock() {
        int start = mBlocks.pop();
        mBuffer.putLong(start, mBuffer.position() - start - 8);
        return this;
    }

    byte[] toByteArray() {
        byte[] bytes = new byte[mBuffer.position()];
        System.arraycopy(mBuffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
