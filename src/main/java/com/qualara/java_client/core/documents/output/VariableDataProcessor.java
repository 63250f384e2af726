package com.qualara.java_client.core.documents.output;

import com.qualara.shared.core_tools.utils.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The data of output items as the processor sends it: compressed, in pieces. Once the pieces
 * reach the announced length, the data is expanded and the listeners are told; a listener added
 * later is told at once.
 */
public class VariableDataProcessor implements IVariableDataProcessor
{
    private final long mVDPId;
    private int mLength = 0;
    private final ByteArrayOutputStream mCompressed = new ByteArrayOutputStream();
    private ByteBuffer mData = null;
    private final ArrayList<IVDPListener> mListeners = new ArrayList<IVDPListener>();

    public VariableDataProcessor(long vdpId)
    {
        mVDPId = vdpId;
    }

    public long getVDPId()
    {
        return mVDPId;
    }

    /** The announced length of the compressed data. */
    public synchronized void setLength(int length)
    {
        mLength = length;
    }

    /** Adds a piece of the compressed data; completes the data once all of it is there. */
    public void appendCompressedData(ByteBuffer piece)
    {
        ArrayList<IVDPListener> toNotify = null;
        synchronized (this)
        {
            ByteBuffer b = piece.duplicate();
            byte[] bytes = new byte[b.remaining()];
            b.get(bytes);
            mCompressed.write(bytes, 0, bytes.length);
            // The data is expanded once; pieces arriving later are appended to mCompressed but
            // never change mData. With no length announced (0), the first piece alone is expanded.
            if (mData == null && mCompressed.size() >= mLength)
            {
                // Expanded under the lock, so getData waits for it and never sees half-built data.
                mData = ByteBuffer.wrap(ZipUtil.decompressBytes(mCompressed.toByteArray()));
                toNotify = new ArrayList<IVDPListener>(mListeners);
            }
        }
        // Listeners are called outside the lock from a copy of the list, so they may call getData
        // or add listeners.
        if (toNotify != null)
            for (IVDPListener listener : toNotify)
                listener.notifyCompleteVDP(this);
    }

    public void addVDPListener(IVDPListener listener)
    {
        boolean complete;
        synchronized (this)
        {
            mListeners.add(listener);
            complete = (mData != null);
        }
        if (complete)
            listener.notifyCompleteVDP(this);
    }

    /** The expanded data; null until it is complete. */
    public synchronized ByteBuffer getData()
    {
        // duplicate keeps a caller's position and limit changes off the stored buffer; the bytes
        // themselves are shared.
        return (mData == null) ? null : mData.duplicate();
    }
}
