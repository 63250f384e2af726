package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * Work file message.
 *
 */
public class WorkFileMsg extends IPCMessage {

    /** The IPC wrklb type. */
    public static final int IPCWRKLB = 1;

    /** The IPC wrkac type. */
    public static final int IPCWRKAC = 2;

    /** The IPC wrksy type. */
    public static final int IPCWRKSY = 3;

    /** The IPC wrknsy type. */
    public static final int IPCWRKNSY = 4;

    /** The file type. */
    private byte mFileType;

    /** The file name. */
    private String mFileName;


    /**
     * WorkFileMsg class constructor.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public WorkFileMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSWRK, size);

        // The order of reads is fixed by the wire format: a four-byte length, then a single type
        // byte, then the name bytes. The length comes before the type byte even though it
        // describes the name.
        int fnLength = stream.retrieveInt();
        mFileType = stream.retrieveByte();
        // A negative length gives an empty name, and a length past the end of the buffer reads
        // only the bytes that remain.
        mFileName = stream.retrieveString(boundedLength(stream, fnLength));
    }

    /**
     * Limits a length read from the stream to the bytes left in the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param length
     *            the length read from the stream.
     * @return the length, limited to the range from zero to the remaining bytes.
     */
    private static int boundedLength(IPCMessageStream stream, int length) {
        // Clamped at zero so a position already past the limit does not give a negative count.
        int remaining = Math.max(0, stream.limit() - stream.position());
        return Math.max(0, Math.min(length, remaining));
    }

    /**
     * Returns the type of the work file.
     *
     * @return The file type
     */
    public byte getFileType() {
        return mFileType;
    }

    /**
     * Get the filename.
     *
     * @return mFileName
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * toString.
     *
     * @return information for this instance of WorkFileMsg
     */
    @Override
    public String toString() {
        return "WorkFileMsg()";
    }
}
