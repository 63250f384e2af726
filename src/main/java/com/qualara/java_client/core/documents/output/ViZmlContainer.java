package com.qualara.java_client.core.documents.output;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A chart's ViZml as the processor sends it: compressed, in pieces, with the id of the chart's
 * data. Once the pieces reach the announced size, the listeners are told; a listener added later
 * is told at once. The ViZml stays compressed.
 */
public class ViZmlContainer implements IViZmlContainer
{
    /**
     * Set once at construction; only the VDP id, the size and the content change after that.
     */
    private final long mViZmlId;
    private long mVDPId = 0;
    private int mSize = 0;
    private final ByteArrayOutputStream mContent = new ByteArrayOutputStream();
    private boolean mComplete = false;
    private final ArrayList<IViZmlListener> mListeners = new ArrayList<IViZmlListener>();

    public ViZmlContainer(long viZmlId)
    {
        mViZmlId = viZmlId;
    }

    public long getViZmlId()
    {
        return mViZmlId;
    }

    public synchronized long getVDPId()
    {
        return mVDPId;
    }

    public synchronized void setVDPId(Long vdpId)
    {
        // A null id is stored as 0.
        mVDPId = (vdpId == null) ? 0 : vdpId.longValue();
    }

    /** The announced size of the compressed ViZml. */
    public synchronized void size(int size)
    {
        mSize = size;
    }

    public void appendContent(ByteBuffer piece)
    {
        // Listeners are called after the lock is released, from a copy of the list. A listener
        // that blocks or calls back into this container then never holds up appends.
        ArrayList<IViZmlListener> toNotify = null;
        synchronized (this)
        {
            // Reads from a duplicate so that the caller's buffer keeps its position.
            ByteBuffer b = piece.duplicate();
            byte[] bytes = new byte[b.remaining()];
            b.get(bytes);
            mContent.write(bytes, 0, bytes.length);
            // Until size() is called the announced size is 0, so the first piece, even an empty
            // one, completes the ViZml. mComplete makes the notice go out once.
            if (!mComplete && mContent.size() >= mSize)
            {
                mComplete = true;
                toNotify = new ArrayList<IViZmlListener>(mListeners);
            }
        }
        if (toNotify != null)
            for (IViZmlListener listener : toNotify)
                listener.notifyCompleteViZml(this);
    }

    public void addViZmlListener(IViZmlListener listener)
    {
        boolean complete;
        synchronized (this)
        {
            mListeners.add(listener);
            complete = mComplete;
        }
        // A listener added before completion is told by appendContent, one added after is told
        // here. It is never told twice, because the flag and the list change under the same lock.
        if (complete)
            listener.notifyCompleteViZml(this);
    }

    /** The compressed ViZml received so far. */
    public synchronized ByteBuffer getViZml()
    {
        return ByteBuffer.wrap(mContent.toByteArray());
    }
}
