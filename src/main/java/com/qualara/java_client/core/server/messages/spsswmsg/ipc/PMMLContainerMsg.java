package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;

/**
 * A PMML container of the output: its id, its compressed length and its bytes.
 */
public class PMMLContainerMsg extends IPCMessage {

    private long mPMMLContainerId = 0;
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
    public PMMLContainerMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSGPMMLCONT, size);
        // The end is fixed before the header fields are read, so the content is the body after the
        // eight-byte id and four-byte length; a size of 100 leaves 88 bytes.
        int end = Math.min(stream.position() + size, stream.limit());
        mPMMLContainerId = stream.retrieveLong();
        // This value is stored as sent and does not size the content.
        mCompressedLength = stream.retrieveInt();
        mContent = ByteBuffer.wrap(stream.retrieveBytes(Math.max(0, end - stream.position())));
    }

    public long getPMMLContainerId() {
        return mPMMLContainerId;
    }

    public int getCompressedLength() {
        return mCompressedLength;
    }

    public ByteBuffer getContent() {
        return mContent;
    }

}
