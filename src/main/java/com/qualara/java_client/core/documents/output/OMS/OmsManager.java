package com.qualara.java_client.core.documents.output.OMS;

import com.qualara.java_client.core.server.messages.spsswmsg.ipc.OmsCmdMsg;

/**
 * Keeps whether output management (OMS) is active in the back end's session: it turns active when
 * the processor sends an OMS command and ends when the session's package goes.
 */
public class OmsManager
{
    /**
     * Read and written only under the object's lock, so every thread sees the latest value.
     */
    private boolean mOmsActive = false;

    public OmsManager()
    {
    }

    /** An OMS command of the processor: output management is active from now on. */
    public synchronized void processOmsMessage(OmsCmdMsg omsMsg)
    {
        // The message's content is not read; any OMS command turns output management on.
        mOmsActive = true;
    }

    /** The session ended: no output management is active. */
    public synchronized void clearOms()
    {
        mOmsActive = false;
    }

    public synchronized boolean isOmsActive()
    {
        return mOmsActive;
    }
}
