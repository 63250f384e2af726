package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A custom currency format of the processor: which of the five, and its format string.
 */
public class CCFMsg extends IPCMessage {

    /** The custom currencies. */
    public enum CCFormat {
        CCA, CCB, CCC, CCD, CCE
    }

    private CCFormat mCCFormat = CCFormat.values()[0];
    private String mFormatString = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public CCFMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSCCF, size);
        // The end of the body is capped at the buffer's limit, so a size that runs past the data
        // cannot cause a read past the limit.
        int end = Math.min(stream.position() + size, stream.limit());
        // An out-of-range index is clamped into the enum, so -1 gives CCA and 9 gives CCE.
        mCCFormat = CCFormat.values()[Math.max(0, Math.min(stream.retrieveInt(), CCFormat.values().length - 1))];
        // The string takes what is left of the body after the four-byte index, or nothing if the
        // index already reached the end.
        mFormatString = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public CCFormat getCCFormat() {
        return mCCFormat;
    }

    public String getFormatString() {
        return mFormatString;
    }

}
