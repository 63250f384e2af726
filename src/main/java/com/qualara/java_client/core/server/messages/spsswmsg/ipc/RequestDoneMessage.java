package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's report that a request is done, with its text (the factory reads the text).
 */
public class RequestDoneMessage extends IPCMessage {

    private String mString = "";

    /**
     * @param size
     *            incoming IPC packet size.
     */
    public RequestDoneMessage(int size) {
        // Nothing is read from the stream; the text is set afterwards through setString.
        super(IPCMessageType.IPCMSREQ, size);
    }

    public void setString(String string) {
        mString = string;
    }

    public String getString() {
        return mString;
    }
}
