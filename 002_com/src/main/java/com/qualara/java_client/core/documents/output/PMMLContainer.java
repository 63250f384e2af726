package com.qualara.java_client.core.documents.output;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * A PMML container of the output as the processor sends it: compressed, in pieces, with the
 * announced size of the whole.
 */
public class PMMLContainer
{
    private final long mId;
    private int mSize = 0;
    private final ByteArrayOutputStream mContent = new ByteArrayOutputStream();

    public PMMLContainer(long id)
    {
        mId = id;
    }

    public long getId()
    {
        return mId;
    }

    /** The announced size of the compressed content. */
    public synchronized void size(int size)
    {
        mSize = size;
    }

    public synchronized void appendContent(ByteBuffer piece)
    {
        ByteBuffer b = piece.duplicate();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        mContent.write(bytes, 0, bytes.length);
    }

    /** Whether all the announced content has arrived. */
    public synchronized boolean isComplete()
    {
        return mContent.size() >= mSize;
    }

    /** The compressed content received so far. */
    public synchronized ByteBuffer getContent()
    {
        return ByteBuffer.wrap(mContent.toByteArray());
    }
}
