package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.comp_util.MessageQueue;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.RouteInfo;
import com.qualara.java_client.core.server.ssl.SSLSocketChannel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Set;

/**
 * Sends the messages put on its queue to the server, in the packet layout DataReadThread reads:
 * <pre>
 *  0  int    packet size, these four bytes included (at most PACKET_SIZE)
 *  4  short  header size (HEADER_SIZE)
 *  6  byte   header type: 1 asynchronous, 2 synchronous call, 3 synchronous response
 * 10  short  client route handle
 * 12  int    client proxy handle
 * 16  short  1 when the message goes on in the next packet
 * 20  int    caller context
 * types 1, 2: 24 short verb;  type 2: 28 int request id, 40 int server proxy, 44 short server route
 * type 3:     24 int request id, 30 short net result, 36 int server proxy, 40 short server route
 * HEADER_SIZE + 54: the message (signature and content)
 * </pre>
 * A message that does not fit one packet goes on in packets holding only the first HEADER_SIZE
 * bytes of header (size, header size, type and the go-on flag) and the next bytes of the message.
 */
public class DataWriteThread extends Thread {

    /**
     * Each packet, header included, is at most this size. The first packet carries 34000 - 72 =
     * 33928 message bytes and each later one 34000 - 18 = 33982. A 50000-byte message therefore
     * goes as packets of 34000 and 16090 bytes.
     */
    public static final int PACKET_SIZE = 34000;
    public static final short HEADER_SIZE = 18;
    /**
     * The route area follows the header in the first packet only. The highest route field ends at
     * byte 46, inside the 72 bytes.
     */
    public static final int ROUTE_SIZE = 54;

    // request ids of synchronous calls not yet answered
    private static final Set<Integer> sPendingRequestIds = new HashSet<Integer>();

    private SocketChannel mChannel;
    private String mCharSetName;
    private SSLSocketChannel mSSLChannel;
    private IServerComm mServerConnection;
    private ReconnectReadThread mReconnectThread = null;
    private Selector mSelector;
    private MessageQueue mQueue = null;
    /**
     * Volatile so that run sees a stop requested from another thread.
     */
    private volatile boolean mStopThread = false;

    public DataWriteThread(SocketChannel channel, String charSetName, SSLSocketChannel sslWrapper,
                           IServerComm serverConnection) {
        super("DataWriteThread");
        mChannel = channel;
        mCharSetName = charSetName;
        mSSLChannel = sslWrapper;
        mServerConnection = serverConnection;
    }

    /**
     * A synchronous call's id is free again once its answer has arrived.
     */
    public static void releaseRequestId(int requestId) {
        synchronized (sPendingRequestIds) {
            sPendingRequestIds.remove(requestId);
        }
    }

    /**
     * @return The queue of messages to send; null until the thread runs.
     */
    public MessageQueue getQueue() {
        return mQueue;
    }

    public void setCharsetName(String charSetName) {
        mCharSetName = charSetName;
    }

    public IServerComm getServerConnection() {
        return mServerConnection;
    }

    /**
     * After a reconnection: send on the new channel, through the reconnect thread, which keeps
     * what is sent until the server acknowledges it.
     */
    public void AssignReconnectObject(ReconnectReadThread reconnectThread, SocketChannel newSocket,
                                      SSLSocketChannel newSSLChannel) {
        // The channels are replaced on every reconnection, but the reconnect thread is kept from
        // the first one.
        mChannel = newSocket;
        mSSLChannel = newSSLChannel;
        if (mReconnectThread == null)
            mReconnectThread = reconnectThread;
    }

    /**
     * With mSelector still null (run not started) only the flag is set. Otherwise wakeup ends the
     * up-to-one-second select at once.
     */
    synchronized public void stopThread() {
        mStopThread = true;
        if (mSelector != null)
            mSelector.wakeup();
    }

    public void run() {
        try {
            mSelector = Selector.open();
            // Created here, so getQueue returns null until the thread runs.
            mQueue = new MessageQueue(mSelector);
            while (!mStopThread) {
                DataMsgWrapper wrapper = mQueue.removeFirst();
                if (wrapper == null) {
                    // With nothing queued, the loop waits up to a second before looking again.
                    mSelector.select(1000);
                    mSelector.selectedKeys().clear();
                    continue;
                }
                // Without a connection or a reconnect thread the thread ends. The message just
                // taken is not sent.
                if (!mChannel.isConnected() && mReconnectThread == null)
                    break;
                try {
                    send(wrapper);
                }
                catch (IOException ex) {
                    // A failed send drops that one message and the thread goes on. The trace is
                    // printed only when a 0xf00 trace bit is set.
                    if ((ComponentState.getTrace() & 0xf00) != 0)
                        ex.printStackTrace();
                }
            }
            mSelector.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        ComponentState.trace1("Exiting the data write thread", 3840);
    }

    /**
     * Writes one message in as many packets as it needs.
     */
    private void send(DataMsgWrapper wrapper) throws IOException {
        IDataMsg dataMsg = wrapper.getDataMsg();
        OutputDataStream stream = new OutputDataStream(mCharSetName);
        // A message that fails to serialize sends nothing and records no request id.
        if (!dataMsg.serialize(stream))
            return;
        byte[] body = stream.toByteArray();
        byte type = wrapper.getMessageType();
        // Only synchronous calls and type 3 responses carry a request id; all others carry 0.
        int requestId = wrapper.isSynchronous() || type == 3 ? wrapper.getRequestId() : 0;
        // Only synchronous calls wait for an answer, so only their ids are kept pending.
        if (type == 2) {
            synchronized (sPendingRequestIds) {
                sPendingRequestIds.add(requestId);
            }
        }

        // One buffer for all packets of the message. clear() resets only position and limit, so
        // continuation packets keep the first packet's bytes that they do not write again.
        ByteBuffer packet = ByteBuffer.allocate(PACKET_SIZE).order(ByteOrder.BIG_ENDIAN);
        int offset = 0;
        boolean first = true;
        // The first packet is sent even for an empty body: 72 bytes of header and route, with no
        // message bytes.
        while (first || offset < body.length) {
            packet.clear();
            int headerLength = first ? HEADER_SIZE + ROUTE_SIZE : HEADER_SIZE;
            // Example: the second packet of a 50000-byte message gets min(16072, 33982) = 16072
            // bytes.
            int chunk = Math.min(body.length - offset, PACKET_SIZE - headerLength);
            boolean more = offset + chunk < body.length;
            // The absolute puts leave position at 0. The size counts the header as well as the
            // chunk.
            packet.putInt(0, headerLength + chunk);
            packet.putShort(4, HEADER_SIZE);
            packet.put(6, type);
            packet.putShort(16, (short) (more ? 1 : 0));
            if (first)
                writeRoute(packet, wrapper, type, requestId);
            // The body goes right after this packet's header, at 72 in the first packet and 18 in
            // the rest.
            packet.position(headerLength);
            packet.put(body, offset, chunk);
            // Sets limit to header plus chunk, so exactly the size written at offset 0 is sent.
            packet.flip();
            write(packet);
            offset += chunk;
            first = false;
        }
        ComponentState.trace1("Sent " + dataMsg.getClass().getSimpleName() + " type=" + type, 3840);
    }

    private void writeRoute(ByteBuffer packet, DataMsgWrapper wrapper, byte type, int requestId) {
        RouteInfo route = wrapper.getRouteInfo();
        // These fields are common to all types. Type 1 adds only the verb.
        packet.putShort(10, route.mClientRouteHandle);
        packet.putInt(12, route.mClientProxyHandle);
        packet.putInt(20, route.mCallerContext);
        if (type == 3) {
            packet.putInt(24, requestId);
            packet.putShort(30, wrapper.getNetResult());
            packet.putInt(36, route.mServerProxyHandle);
            packet.putShort(40, route.mServerRouteHandle);
        }
        else {
            packet.putShort(24, wrapper.getVerb());
            if (type == 2) {
                packet.putInt(28, requestId);
                packet.putInt(40, route.mServerProxyHandle);
                packet.putShort(44, route.mServerRouteHandle);
            }
        }
    }

    private void write(ByteBuffer packet) throws IOException {
        // Once reconnected, every packet goes through the reconnect thread and never straight to
        // the channel.
        if (mReconnectThread != null) {
            mReconnectThread.ProcessApplicationSend(packet);
            return;
        }
        // Loops until the whole packet is written. The SSL path retries without waiting.
        while (packet.hasRemaining()) {
            if (mSSLChannel != null)
                mSSLChannel.write(packet);
            else if (mChannel.write(packet) == 0) {
                // the channel is non-blocking: wait until it takes more
                Selector selector = Selector.open();
                try {
                    mChannel.register(selector, SelectionKey.OP_WRITE);
                    selector.select(1000);
                }
                finally {
                    selector.close();
                }
            }
        }
    }
}
