package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;

/**
 * A piece of the data of an output item: the id of the data, its total compressed length and the bytes of this piece.
 */
public class ViewerDataMsg extends IPCMessage {

    private long mVDPId = 0;
    private int mCompressedLength = 0;
    private ByteBuffer mMsgContent = ByteBuffer.allocate(0);

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ViewerDataMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCVIEWERDATA, size);
        // This piece's bytes are the rest of the body after the twelve header bytes. The
        // compressed length is stored as sent and does not size the piece.
        int end = Math.min(stream.position() + size, stream.limit());
        mVDPId = stream.retrieveLong();
        mCompressedLength = stream.retrieveInt();
        mMsgContent = ByteBuffer.wrap(stream.retrieveBytes(Math.max(0, end - stream.position())));
    }

    public long getVDPId() {
        return mVDPId;
    }

    public int getCompressedLength() {
        return mCompressedLength;
    }

    public ByteBuffer getMsgContent() {
        return mMsgContent;
    }

}
