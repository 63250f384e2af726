package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The lock state of the processor's data dictionary.
 */
public class DataDictLockMsg extends IPCMessage {

    private int mMsgVal = 0;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public DataDictLockMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSLCK, size);
        // One four-byte value, kept raw; nothing here gives it a meaning.
        mMsgVal = stream.retrieveInt();
    }

    public int getMsgVal() {
        return mMsgVal;
    }

}
