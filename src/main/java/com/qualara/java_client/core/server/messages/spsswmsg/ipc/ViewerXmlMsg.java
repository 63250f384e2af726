package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A piece of the viewer XML of a procedure: whether it holds the page setup or a table look (and which), and its text.
 */
public class ViewerXmlMsg extends IPCMessage {

    private boolean mPageSetupMsg = false;
    private boolean mTableLookMessage = false;
    private int mTableLookID = 0;
    private String mXml = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ViewerXmlMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCVIEWERXML, size);
        // The end of the packet is fixed before the header is read, so the XML gets whatever the
        // header leaves. It is capped at the stream's limit: position 100, size 50, limit 140
        // gives end 140.
        int end = Math.min(stream.position() + size, stream.limit());
        mPageSetupMsg = stream.retrieveByte() != 0;
        mTableLookMessage = stream.retrieveByte() != 0;
        mTableLookID = stream.retrieveInt();
        // The XML length is what remains after the two flags and the table look ID. It is floored
        // at 0 in case the header already ran past the end.
        mXml = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    /**
     * Takes the viewer XML of a procedure as a stored output document keeps it (an entry of the
     * document's archive): the whole body is the XML, in UTF-8.
     *
     * @param buffer
     *            the entry's bytes.
     * @param size
     *            the number of bytes.
     */
    public ViewerXmlMsg(ByteBuffer buffer, int size) {
        super(IPCMessageType.IPCVIEWERXML, size);
        // Capped at remaining(), so a size larger than the buffer cannot make get() underflow. The
        // flags and table look ID keep their defaults of false and 0.
        byte[] bytes = new byte[Math.min(size, buffer.remaining())];
        buffer.get(bytes);
        mXml = new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean isPageSetupMsg() {
        return mPageSetupMsg;
    }

    public boolean isTableLookMessage() {
        return mTableLookMessage;
    }

    public int getTableLookID() {
        return mTableLookID;
    }

    public String getXml() {
        return mXml;
    }

}
