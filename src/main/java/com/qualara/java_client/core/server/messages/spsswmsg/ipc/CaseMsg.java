package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The number of cases the processor has passed, within a procedure or an iteration; the end of an iteration is flagged.
 */
public class CaseMsg extends IPCMessage {

    private long mCaseCount = 0;
    private boolean mIterationEnd = false;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     * @param type
     *            the message type.
     */
    public CaseMsg(IPCMessageStream stream, int size, IPCMessageType type) {
        super(type, size);
        // An eight-byte count is followed by a four-byte flag, where nonzero marks the end of an
        // iteration. Twelve bytes are read whatever the size.
        mCaseCount = stream.retrieveLong();
        mIterationEnd = stream.retrieveInt() != 0;
    }

    public long getCaseCount() {
        return mCaseCount;
    }

    public boolean isIterationEnd() {
        return mIterationEnd;
    }

}
