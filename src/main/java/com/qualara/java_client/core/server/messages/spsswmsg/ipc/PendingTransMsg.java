package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * Whether the processor holds transformations not yet run.
 */
public class PendingTransMsg extends IPCMessage {

    private boolean mPendingTrans = false;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public PendingTransMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSPENDXF, size);
        // This flag is four bytes, unlike BooleanMsg's single byte. Any nonzero value means
        // transformations are pending.
        mPendingTrans = stream.retrieveInt() != 0;
    }

    public boolean hasPendingTrans() {
        return mPendingTrans;
    }

}
