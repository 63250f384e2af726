package com.qualara.java_client.core.server;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes a message in the server's byte layout: big-endian numbers, booleans as one byte, strings
 * and byte runs as a long length followed by the bytes. A block (startBlock/endBlock) is preceded
 * by a long holding the number of bytes that follow that long up to the end of the block.
 */
public class OutputDataStream implements IDataStream {

    /**
     * Strings written by process(String) are encoded in this charset; processStringUTF8 always
     * uses UTF-8 instead.
     */
    private String mCharsetName;
    /**
     * Starts at 1024 bytes and is replaced by a larger buffer in ensure; big-endian to match the
     * server's layout.
     */
    private ByteBuffer mBuffer = ByteBuffer.allocate(1024).order(ByteOrder.BIG_ENDIAN);
    /**
     * Positions of the length longs reserved by open blocks, innermost on top, so blocks nest and
     * must close in reverse order.
     */
    private Deque<Integer> mBlocks = new ArrayDeque<Integer>();

    /**
     * @param charsetName The charset strings written by process(String) are encoded in.
     */
    public OutputDataStream(String charsetName) {
        mCharsetName = charsetName;
    }

    public boolean isStoring() {
        return true;
    }

    private void ensure(int n) {
        if (mBuffer.remaining() < n) {
            // Grows to double the capacity or to exactly what is needed, whichever is larger:
            // capacity 1024, position 1000, n 200 gives 2048; n 5000 gives 6000.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(mBuffer.capacity() * 2, mBuffer.position() + n));
            bigger.order(ByteOrder.BIG_ENDIAN);
            // Flip so that only the bytes written so far are copied; the new buffer's position
            // ends just after them.
            mBuffer.flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    public void process(byte value) {
        ensure(1);
        mBuffer.put(value);
    }

    public void process(boolean value) {
        process((byte) (value ? 1 : 0));
    }

    public void process(short value) {
        ensure(2);
        mBuffer.putShort(value);
    }

    public void process(int value) {
        ensure(4);
        mBuffer.putInt(value);
    }

    public void process(long value) {
        ensure(8);
        mBuffer.putLong(value);
    }

    public void process(double value) {
        ensure(8);
        mBuffer.putDouble(value);
    }

    /**
     * Writes the bytes as they are, with no length before them.
     */
    public void process(byte[] value) {
        ensure(value.length);
        mBuffer.put(value);
    }

    /**
     * Writes a string in the stream's charset: its byte length as a long, then the bytes. A null
     * string is written as empty.
     */
    public void process(String value) {
        processString(value, mCharsetName);
    }

    /**
     * Writes a string as UTF-8, laid out as process(String).
     */
    public void processStringUTF8(String value) {
        processString(value, "UTF-8");
    }

    private void processString(String value, String charsetName) {
        byte[] bytes;
        try {
            // A null string goes out as length 0 with no bytes, so it reads back as an empty
            // string.
            bytes = (value == null) ? new byte[0] : value.getBytes(charsetName);
        }
        catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
        process((long) bytes.length);
        process(bytes);
    }

    /**
     * Opens a block: reserves the long that endBlock fills with the block's length.
     */
    public void startBlock() {
        // Record the position before writing the placeholder, so endBlock knows where the length
        // goes.
        mBlocks.push(mBuffer.position());
        process(0L);
    }

    /**
     * Closes the innermost block, writing its length into the long startBlock reserved.
     */
    public void endBlock() {
        // An endBlock with no open block makes pop throw NoSuchElementException.
        int start = mBlocks.pop();
        // The absolute put leaves the position where it is; the length leaves out the 8-byte long
        // itself: start 10, position 30 gives 12.
        mBuffer.putLong(start, (long) (mBuffer.position() - start - 8));
    }

    /**
     * @return The number of bytes written so far.
     */
    public int size() {
        return mBuffer.position();
    }

    /**
     * @return A copy of the bytes written so far.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[mBuffer.position()];
        // The buffer is always heap-allocated, so array() is available; only the written bytes are
        // copied, not the spare capacity.
        System.arraycopy(mBuffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
