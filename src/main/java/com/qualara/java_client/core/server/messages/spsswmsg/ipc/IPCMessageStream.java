package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Reads the values of IPC messages from a byte buffer, in the buffer's byte order; strings are
 * decoded in the charset of the messages.
 */
public class IPCMessageStream {

    private final ByteBuffer mBuffer;
    private final Charset mCharset;

    /**
     * @param buffer The bytes of the messages.
     * @param charsetName The charset of their strings; the platform's when unknown.
     */
    public IPCMessageStream(ByteBuffer buffer, String charsetName) {
        mBuffer = buffer;
        Charset charset;
        try {
            // Charset.forName throws for a null, malformed or unsupported name, and any of these
            // falls back to the platform default instead of failing.
            charset = Charset.forName(charsetName);
        } catch (Exception e) {
            charset = Charset.defaultCharset();
        }
        mCharset = charset;
    }

    /**
     * Sets the byte order of the values read from here on.
     * @return The order in use before.
     */
    public ByteOrder setByteOrder(ByteOrder order) {
        ByteOrder previous = mBuffer.order();
        // This changes the order on the buffer itself, so every later read from that buffer uses
        // the new order.
        mBuffer.order(order);
        return previous;
    }

    public ByteOrder getByteOrder() {
        return mBuffer.order();
    }

    public int position() {
        return mBuffer.position();
    }

    public void position(int position) {
        mBuffer.position(position);
    }

    public int limit() {
        return mBuffer.limit();
    }

    public int remaining() {
        return mBuffer.remaining();
    }

    public byte retrieveByte() {
        return mBuffer.get();
    }

    public boolean retrieveBoolean() {
        return mBuffer.get() != 0;
    }

    public short retrieveShort() {
        return mBuffer.getShort();
    }

    /** A two-byte value read as unsigned (0 to 65535). */
    public int getUnsignedShort() {
        // Masking removes the sign extension: 0xFFFF read as a short is -1, and -1 & 0xFFFF gives
        // 65535.
        return mBuffer.getShort() & 0xFFFF;
    }

    public int retrieveInt() {
        return mBuffer.getInt();
    }

    public long retrieveLong() {
        return mBuffer.getLong();
    }

    public double retrieveDouble() {
        return mBuffer.getDouble();
    }

    /** The next length bytes. */
    public byte[] retrieveBytes(int length) {
        // A negative length throws here. A length above the bytes remaining throws
        // BufferUnderflowException, no bytes are read and the position stays where it was.
        byte[] bytes = new byte[length];
        mBuffer.get(bytes);
        return bytes;
    }

    /**
     * The next length bytes as a string; a string ends early at a zero byte, as the processor
     * pads its strings with zeros.
     */
    public String retrieveString(int length) {
        byte[] bytes = retrieveBytes(length);
        int end = 0;
        // All length bytes are consumed even when the text stops early, so "ab" followed by two
        // zero bytes reads four bytes and gives "ab".
        while (end < bytes.length && bytes[end] != 0)
            end++;
        return new String(bytes, 0, end, mCharset);
    }
}
