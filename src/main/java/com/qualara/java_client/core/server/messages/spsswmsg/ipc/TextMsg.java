package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * An IPC message holding a text (an alert, a status line, the version ...).
 */
public class TextMsg extends IPCMessage {

    private String mContentString = "";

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
    public TextMsg(IPCMessageStream stream, int size, IPCMessageType type) {
        super(type, size);
        // The caller supplies the type, so this reader serves several text types. The body is read
        // up to the first zero byte, capped at the buffer's limit.
        int end = Math.min(stream.position() + size, stream.limit());
        mContentString = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public String getContentString() {
        return mContentString;
    }

}
