package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's first form of its repository connection: host, port, context and the sign-in,
 * without the SSL flag and the provider that the second form (PerConnectMsg2) adds.
 */
public class PerConnectMsg extends IPCMessage {

    private int mPortNumber = 0;
    private String mPESHostName = "";
    private String mPESContext = "";
    private String mPESUserName = "";
    private String mPESPassword = "";

    /**
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public PerConnectMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSPERCONNECT, size);
        mPortNumber = stream.retrieveInt();
        // Each string is a four-byte length followed by its bytes. The length is capped at what
        // the buffer still holds, and a negative length becomes zero. The fields must be read in
        // this order.
        mPESHostName = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESContext = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESUserName = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESPassword = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
    }

    public int getPortNumber() {
        return mPortNumber;
    }

    public String getPESHostName() {
        return mPESHostName;
    }

    public String getPESContext() {
        return mPESContext;
    }

    public String getPESUserName() {
        return mPESUserName;
    }

    public String getPESPassword() {
        return mPESPassword;
    }
}
