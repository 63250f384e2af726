package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A line for the session journal.
 */
public class JournalMsg extends IPCMessage {

    private String mJournalString = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public JournalMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSJNLTEXT, size);
        // If the size runs past the data, only the bytes up to the limit are read, so no underflow
        // occurs.
        int end = Math.min(stream.position() + size, stream.limit());
        mJournalString = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public String getJournalString() {
        return mJournalString;
    }

}
