package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;

/**
 * A chart (ViZml) of the output: its id, the id of its data, its compressed length and its bytes.
 */
public class ViZmlMsg extends IPCMessage {

    private long mViZmlId = 0;
    private long mVDPId = 0;
    private int mCompressedLength = 0;
    private ByteBuffer mContent = ByteBuffer.allocate(0);

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ViZmlMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCVIZML, size);
        // The content is the body after two eight-byte ids and a four-byte length, so a size of
        // 100 leaves 80 bytes. The end is capped at the buffer's limit.
        int end = Math.min(stream.position() + size, stream.limit());
        mViZmlId = stream.retrieveLong();
        mVDPId = stream.retrieveLong();
        mCompressedLength = stream.retrieveInt();
        mContent = ByteBuffer.wrap(stream.retrieveBytes(Math.max(0, end - stream.position())));
    }

    public long getViZmlId() {
        return mViZmlId;
    }

    public long getVDPId() {
        return mVDPId;
    }

    public int getCompressedLength() {
        return mCompressedLength;
    }

    public ByteBuffer getContent() {
        return mContent;
    }

}
