package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The repository the processor is connected to: host, port, context, whether over SSL, and the sign-in.
 */
public class PerConnectMsg2 extends IPCMessage {

    private boolean mUsingSSL = false;
    private int mPortNumber = 0;
    private String mPESHostName = "";
    private String mPESContext = "";
    private String mPESUserName = "";
    private String mPESPassword = "";
    private String mPESProvider = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public PerConnectMsg2(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSPERCONNECT2, size);
        // The layout is the first form's with a leading four-byte SSL flag and a trailing provider
        // string.
        mUsingSSL = stream.retrieveInt() != 0;
        mPortNumber = stream.retrieveInt();
        // Each length is clamped between zero and the bytes left in the buffer, so a length of 40
        // with 12 bytes left reads 12 bytes.
        mPESHostName = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESContext = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESUserName = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESPassword = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mPESProvider = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
    }

    /**
     * The second form of a first form's connection: no SSL, the repository's native provider.
     */
    public PerConnectMsg2(PerConnectMsg first) {
        // This copies the first form's body size, whose layout lacks the SSL flag and the
        // provider.
        super(IPCMessageType.IPCMSPERCONNECT2, first.getSize());
        mUsingSSL = false;
        mPortNumber = first.getPortNumber();
        mPESHostName = first.getPESHostName();
        mPESContext = first.getPESContext();
        mPESUserName = first.getPESUserName();
        mPESPassword = first.getPESPassword();
        // The first form carries no provider, so the native provider is assumed, and SSL is off.
        mPESProvider = "Native";
    }

    public boolean getUsingSSL() {
        return mUsingSSL;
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

    public String getPESProvider() {
        return mPESProvider;
    }

}
