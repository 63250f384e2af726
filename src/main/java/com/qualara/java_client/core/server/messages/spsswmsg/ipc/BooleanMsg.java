package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * An IPC message holding one flag (data locked, temporary data ...).
 */
public class BooleanMsg extends IPCMessage {

    private boolean mBoolVal = false;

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
    public BooleanMsg(IPCMessageStream stream, int size, IPCMessageType type) {
        super(type, size);
        // One byte is read whatever the size, and any nonzero value is true.
        mBoolVal = stream.retrieveByte() != 0;
    }

    public boolean getBoolVal() {
        return mBoolVal;
    }

}
