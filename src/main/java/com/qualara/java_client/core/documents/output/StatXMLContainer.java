package com.qualara.java_client.core.documents.output;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A StatXML container of the output as the processor sends it: compressed, in pieces, with the
 * announced size of the whole. Its listeners are told once all of it has arrived.
 */
public class StatXMLContainer
{
    private final long mId;
    private int mSize = 0;
    private boolean mComplete = false;
    private final ByteArrayOutputStream mContent = new ByteArrayOutputStream();
    private final ArrayList<IStatXMLContainerListener> mListeners = new ArrayList<IStatXMLContainerListener>();

    public StatXMLContainer(long id)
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

    public void appendContent(ByteBuffer piece)
    {
        // Listeners are called outside the lock from a copy of the list, so one may call back into
        // the container or add listeners meanwhile.
        ArrayList<IStatXMLContainerListener> toNotify = null;
        synchronized (this)
        {
            // duplicate leaves the caller's buffer position unchanged.
            ByteBuffer b = piece.duplicate();
            byte[] bytes = new byte[b.remaining()];
            b.get(bytes);
            mContent.write(bytes, 0, bytes.length);
            // mComplete makes the listeners be told only once, though later pieces are still
            // appended. With no size announced (0), the first piece completes it.
            if (!mComplete && mContent.size() >= mSize)
            {
                mComplete = true;
                toNotify = new ArrayList<IStatXMLContainerListener>(mListeners);
            }
        }
        if (toNotify != null)
            for (IStatXMLContainerListener listener : toNotify)
                listener.notifyCompleteStatXMLContainer(this);
    }

    /** Adds a listener; one added after all the content came is told at once. */
    public void addStatXMLContainerListener(IStatXMLContainerListener listener)
    {
        boolean complete;
        synchronized (this)
        {
            mListeners.add(listener);
            // Read under the same lock as the add, so a listener is told either here or by
            // appendContent, never both and never neither.
            complete = mComplete;
        }
        if (complete)
            listener.notifyCompleteStatXMLContainer(this);
    }

    /** Whether all the announced content has arrived. */
    public synchronized boolean isComplete()
    {
        // Compares sizes directly, so this is true even with no content while no size is
        // announced.
        return mContent.size() >= mSize;
    }

    /** The compressed content received so far. */
    public synchronized ByteBuffer getContent()
    {
        return ByteBuffer.wrap(mContent.toByteArray());
    }
}
