package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;

/**
 * A StatXML container of the output: its id, its compressed length and its bytes.
 */
public class StatXMLContainerMsg extends IPCMessage {

    private long mStatXMLContainerId = 0;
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
    public StatXMLContainerMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSGSTATCONT, size);
        // The end is fixed before the twelve header bytes are read, so the content is the rest of
        // the body; a size of 60 leaves 48 bytes. The compressed length is stored and does not
        // size the content.
        int end = Math.min(stream.position() + size, stream.limit());
        mStatXMLContainerId = stream.retrieveLong();
        mCompressedLength = stream.retrieveInt();
        mContent = ByteBuffer.wrap(stream.retrieveBytes(Math.max(0, end - stream.position())));
    }

    public long getStatXMLContainerId() {
        return mStatXMLContainerId;
    }

    public int getCompressedLength() {
        return mCompressedLength;
    }

    public ByteBuffer getContent() {
        return mContent;
    }

}
