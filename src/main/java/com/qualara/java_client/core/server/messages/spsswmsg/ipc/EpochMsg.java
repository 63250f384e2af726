package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The epoch (the first year of the century range) the processor reads two-digit years with.
 */
public class EpochMsg extends IPCMessage {

    private int mEpochType = 0;
    private int mEpoch0 = 0;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public EpochMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSEPOCH, size);
        // Two four-byte values, in this order: the epoch type, then the epoch's first year. Both
        // are kept as read.
        mEpochType = stream.retrieveInt();
        mEpoch0 = stream.retrieveInt();
    }

    public int getEpochType() {
        return mEpochType;
    }

    public int getEpoch0() {
        return mEpoch0;
    }

}
