package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's limit of new variables a transformation may make.
 */
public class TSetMsg extends IPCMessage {

    private int mMxnewvar = 0;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public TSetMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSTSET, size);
        // One four-byte value, kept as read; no bound is applied to it here.
        mMxnewvar = stream.retrieveInt();
    }

    public int getMxnewvar() {
        return mMxnewvar;
    }

}
