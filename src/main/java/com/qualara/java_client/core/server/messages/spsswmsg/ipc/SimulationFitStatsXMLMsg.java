package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;

/**
 * The fit statistics of a simulation, as XML.
 */
public class SimulationFitStatsXMLMsg extends IPCMessage {

    private ByteBuffer mContent = ByteBuffer.allocate(0);

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public SimulationFitStatsXMLMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPC_XML, size);
        // The whole body, capped at the buffer's limit, becomes the content, and a zero or
        // negative size gives an empty buffer.
        int end = Math.min(stream.position() + size, stream.limit());
        mContent = ByteBuffer.wrap(stream.retrieveBytes(Math.max(0, end - stream.position())));
    }

    public ByteBuffer getContent() {
        return mContent;
    }

}
