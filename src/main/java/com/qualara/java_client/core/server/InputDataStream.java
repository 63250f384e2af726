package com.qualara.java_client.core.server;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads a message written in the layout of OutputDataStream from a buffer, starting at the
 * buffer's position.
 */
public class InputDataStream implements IDataStream {

    private String mCharsetName;
    protected ByteBuffer mBuffer;
    /**
     * Ends of the open blocks, innermost on top, so blocks can nest.
     */
    private Deque<Integer> mBlockEnds = new ArrayDeque<Integer>();

    /**
     * @param charsetName The charset strings read by retrieveString are decoded with.
     * @param buffer The buffer to read; reading starts at its position.
     */
    public InputDataStream(String charsetName, ByteBuffer buffer) {
        mCharsetName = charsetName;
        mBuffer = buffer;
    }

    public boolean isStoring() {
        return false;
    }

    public byte retrieveByte() {
        // Every read advances the position in the buffer's own byte order. It throws
        // BufferUnderflowException when too few bytes remain.
        return mBuffer.get();
    }

    public boolean retrieveBoolean() {
        // Any nonzero byte reads as true.
        return mBuffer.get() != 0;
    }

    public short retrieveShort() {
        return mBuffer.getShort();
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

    public byte[] retrieveBytes(int length) {
        byte[] bytes = new byte[length];
        mBuffer.get(bytes);
        return bytes;
    }

    /**
     * Reads a string in the stream's charset: a long byte length, then the bytes.
     */
    public String retrieveString() {
        return retrieveString(mCharsetName);
    }

    public String retrieveStringUTF8() {
        return retrieveString("UTF-8");
    }

    private String retrieveString(String charsetName) {
        long length = mBuffer.getLong();
        // The 8-byte length is checked before allocating, so a corrupt or negative length throws
        // instead of allocating or underflowing.
        if (length < 0 || length > mBuffer.remaining())
            throw new IllegalStateException("Bad string length " + length);
        byte[] bytes = retrieveBytes((int) length);
        try {
            return new String(bytes, charsetName);
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Opens a block whose length was read with the message header (the block's long length and
     * its int version): the block ends size bytes after its length, so size - 4 bytes after the
     * current position.
     */
    public void startBlock(long size) {
        // Example: at position 100 with size 20, the block ends at 116.
        mBlockEnds.push((int) (mBuffer.position() + size - 4));
    }

    /**
     * Closes the innermost block, skipping whatever of it was not read.
     */
    public void endBlock() {
        // An endBlock without a matching startBlock throws NoSuchElementException from pop.
        int end = mBlockEnds.pop();
        // Moves only forward and never past the limit. A block read past its end, or one whose end
        // lies beyond the limit, leaves the position where it is.
        if (end > mBuffer.position() && end <= mBuffer.limit())
            mBuffer.position(end);
    }

    /**
     * @return The number of bytes not yet read.
     */
    public int available() {
        return mBuffer.remaining();
    }
}
