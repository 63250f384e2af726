package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's byte order, which the values of the messages after it follow.
 */
public class ByteOrderMsg extends IPCMessage {

    private boolean mBigEndianServer = false;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ByteOrderMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSBYTEORDER, size);
        // One byte, where nonzero means big-endian. This constructor only stores the flag and does
        // not change the stream's byte order.
        mBigEndianServer = stream.retrieveByte() != 0;
    }

    public boolean isBigEndianServer() {
        return mBigEndianServer;
    }

}
