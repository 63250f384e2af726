package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The state of pending transformations: whether they failed, and the error.
 */
public class MsgTrans extends IPCMessage {

    private boolean mHasError = false;
    private String mErrorMsg = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public MsgTrans(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSTRN, size);
        // The end is fixed before the flag is read, so the message string is the body minus the
        // four-byte flag.
        int end = Math.min(stream.position() + size, stream.limit());
        mHasError = stream.retrieveInt() != 0;
        mErrorMsg = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public boolean getHasError() {
        return mHasError;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

}
