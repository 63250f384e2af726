package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A line for the output log.
 */
public class LogMsg extends IPCMessage {

    private String mLogLine = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public LogMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSLOG, size);
        // For example, position 100, size 50 and limit 120 give an end of 120, so 20 bytes are
        // read.
        int end = Math.min(stream.position() + size, stream.limit());
        mLogLine = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public String getLogLine() {
        return mLogLine;
    }

}
