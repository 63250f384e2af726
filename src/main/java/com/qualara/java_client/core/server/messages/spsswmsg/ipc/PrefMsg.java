package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A preference the processor changed: its key, its value, and whether the stored preferences change too.
 */
public class PrefMsg extends IPCMessage {

    private boolean mUpdateRegistry = false;
    private String mKeyName = "";
    private String mData = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public PrefMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSPRF, size);
        // A four-byte flag is followed by the key and then the value. Each is a four-byte length
        // and that many bytes, clamped to what the buffer holds.
        mUpdateRegistry = stream.retrieveInt() != 0;
        mKeyName = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mData = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
    }

    public boolean getUpdateRegistry() {
        return mUpdateRegistry;
    }

    public String getKeyName() {
        return mKeyName;
    }

    public String getData() {
        return mData;
    }

}
