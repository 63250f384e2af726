/*
 * Builds a combined message by hand and reads its bundled IPC messages one at a time with
 * getNextIPCMessage, which returns null after the last one; resetIterator starts again from the
 * first. Each bundled message is a little-endian header of two shorts, the type and the body
 * length, followed by the body and zero padding up to the next multiple of eight bytes. The first
 * test sends a byte-order message announcing a big-endian server, so the status body after it is
 * written big-endian.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ByteOrderMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.LogMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.StatusMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.bagpipe.BPMessage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The IPC messages bundled in a combined message: little-endian headers, bodies padded to eight
 * bytes, and bodies in the byte order the processor announces.
 */
public class SpsswMsgCombinedTest {

    /**
     * Writes one message at the buffer's position. The padding keeps the next header on an
     * eight-byte boundary, so a 1-byte body takes 4 + 1 + 3 = 8 bytes.
     */
    private static void put(ByteBuffer b, int type, byte[] body) {
        b.order(ByteOrder.LITTLE_ENDIAN).putShort((short) type).putShort((short) body.length);
        b.put(body);
        while (b.position() % 8 != 0)
            b.put((byte) 0);
    }

    @Test
    public void readsTheBundledMessagesInTheAnnouncedByteOrder() {
        ByteBuffer b = ByteBuffer.allocate(128);
        put(b, 59, new byte[] { 1 });
        put(b, 73, "Preparing the data".getBytes(StandardCharsets.UTF_8));
        // Six big-endian ints; the first reads back as value1 and the fourth as the resource id,
        // 300.
        put(b, 74, ByteBuffer.allocate(24).order(ByteOrder.BIG_ENDIAN).putInt(7).putInt(-1).putInt(2).putInt(300).putInt(4).putInt(5).array());
        // Only the bytes actually written are copied, so the trailing zeros of the 128-byte buffer
        // cannot be read as another message.
        byte[] data = new byte[b.position()];
        System.arraycopy(b.array(), 0, data, 0, data.length);

        SpsswMsgCombined msg = new SpsswMsgCombined();
        msg.setData(data);
        assertTrue(((ByteOrderMsg) msg.getNextIPCMessage()).isBigEndianServer());
        assertEquals("Preparing the data", ((LogMsg) msg.getNextIPCMessage()).getLogLine());
        StatusMsg status = (StatusMsg) msg.getNextIPCMessage();
        assertEquals(7, status.getValue1());
        assertEquals(300, status.getResourceId());
        assertNull(msg.getNextIPCMessage());

        msg.resetIterator();
        assertTrue(msg.getNextIPCMessage() instanceof ByteOrderMsg);
    }

    /** A bagpipe output message keeps its body bytes, and the message after it is read in place. */
    @Test
    public void keepsTheBodyOfABagpipeMessage() {
        ByteBuffer b = ByteBuffer.allocate(64);
        byte[] body = { 10, 20, 30, 40, 50 };
        // A 4-byte header plus a 5-byte body gives 9 bytes, padded to 16, so the log message that
        // follows must be found at offset 16.
        put(b, 300, body);
        put(b, 73, "Done".getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[b.position()];
        System.arraycopy(b.array(), 0, data, 0, data.length);

        SpsswMsgCombined msg = new SpsswMsgCombined();
        msg.setData(data);
        BPMessage bp = (BPMessage) msg.getNextIPCMessage();
        assertEquals(300, bp.getSubType());
        assertArrayEquals(body, bp.getData());
        assertEquals("Done", ((LogMsg) msg.getNextIPCMessage()).getLogLine());
    }
}
