// Stand-in for the back-end data server (the statistics processor) of the desktop client: speaks the client's message protocol on loopback.
package com.qualara.stubs.dataserver;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain stand-in for the back-end data server the desktop client connects to. It listens on
 * loopback and answers the client's own messages in the client's packet layout (see the client's
 * DataWriteThread and DataReadThread): the logon, the request for a server process (it serves as
 * its own spawned process: the answer names its own port), package requests, and the heartbeat.
 * The command lines sent to its statistics package and the data editor's requests go to its plain
 * statistics processor (see Processor: data sets read from comma-separated files, a few commands,
 * output), whose answers it sends to the client's packages of the connection. A synchronous call
 * it has no answer for gets the message the caller waits for, with no fields of its own. It holds
 * no licence: it grants no licence option.
 *
 * <pre>java -cp ... com.qualara.stubs.dataserver.DataServer [port]</pre>
 * Its first line of output names its port as the client's local server launcher reads it
 * ("local sockets port number: N"), so it may also stand as the client's local server (the
 * spssengine program of the client's home); run so, it ends once its client's session ends.
 */
public class DataServer {

    static final int PACKET_SIZE = 34000;
    static final short HEADER_SIZE = 18;
    static final int ROUTE_SIZE = 54;

    private final ServerSocket mServerSocket;
    private final List<Socket> mSockets = Collections.synchronizedList(new ArrayList<Socket>());
    private final List<String> mReceived = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean mStopped = false;
    private boolean mConnected = false;
    private int mNextHandle = 100;
    private final Processor mProcessor = new Processor();

    /**
     * One connection of a client: where its messages are written, and the handles the client gave
     * the proxies of the packages it asked for, by package name.
     */
    static class Session implements Processor.Client {
        private final OutputStream mOut;
        private final java.util.Map<String, Integer> mHandles = new java.util.HashMap<String, Integer>();

        Session(OutputStream out) {
            mOut = out;
        }

        /** Sends a message to the client's package of that name (nothing where it has none). */
        public void send(String packageName, byte[] message) {
            Integer handle;
            synchronized (mHandles) {
                handle = mHandles.get(packageName);
            }
            if (handle == null)
                return;
            Request route = new Request();
            route.clientProxy = handle;
            route.verb = 1000;
            try {
                synchronized (mOut) {
                    writeMessage(mOut, (byte) 1, route, message, (short) 0);
                }
            }
            catch (IOException e) {
                // the client went away
            }
        }
    }

    /**
     * Listens on the loopback address.
     * @param port The port; 0 for a free one.
     */
    public DataServer(int port) throws IOException {
        mServerSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return mServerSocket.getLocalPort();
    }

    /**
     * @return The signatures of the messages received so far, in order (a synchronous call by the
     * signature of the message called).
     */
    public List<String> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<String>(mReceived);
        }
    }

    /**
     * Accepts connections on a thread of its own, each served on its own thread.
     */
    public DataServer start() {
        Thread acceptor = new Thread("DataServer-accept") {
            public void run() {
                while (!mStopped) {
                    try {
                        final Socket socket = mServerSocket.accept();
                        synchronized (mSockets) {
                            mSockets.add(socket);
                            mConnected = true;
                        }
                        Thread t = new Thread("DataServer-connection") {
                            public void run() {
                                serve(socket);
                            }
                        };
                        t.setDaemon(true);
                        t.start();
                    }
                    catch (IOException e) {
                        if (!mStopped)
                            e.printStackTrace();
                    }
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public void stop() {
        mStopped = true;
        try {
            mServerSocket.close();
        }
        catch (IOException e) {
            // closing anyway
        }
        synchronized (mSockets) {
            for (Socket s : mSockets) {
                try {
                    s.close();
                }
                catch (IOException e) {
                    // closing anyway
                }
            }
        }
    }

    private synchronized int nextHandle() {
        return mNextHandle++;
    }

    /** One received message: its header fields and its bytes from the signature on. */
    static class Request {
        byte type;
        short clientRoute;
        int clientProxy;
        short verb;
        int requestId;
        int serverProxy;
        short serverRoute;
        byte[] body;
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            Session session = new Session(out);
            while (!mStopped) {
                Request request = readRequest(in);
                if (request == null)
                    break;
                byte[] answer = answer(request, session);
                if (answer != null) {
                    synchronized (out) {
                        writeMessage(out, (byte) 3, request, answer, (short) 0);
                    }
                }
            }
        }
        catch (IOException e) {
            if (!mStopped && !(e instanceof EOFException))
                e.printStackTrace();
        }
        finally {
            try {
                socket.close();
            }
            catch (IOException e) {
                // closing anyway
            }
            synchronized (mSockets) {
                mSockets.remove(socket);
                mSockets.notifyAll();
            }
        }
    }

    /**
     * Waits until a client has connected and every connection has closed again, as a local
     * server ends with its client's session. A remote logon closes its first connection before
     * it opens its session's, so the connections must stay closed for a moment.
     */
    public void awaitSessionEnd() throws InterruptedException {
        synchronized (mSockets) {
            do {
                while (!mConnected || !mSockets.isEmpty())
                    mSockets.wait();
                mSockets.wait(2000);
            } while (!mSockets.isEmpty());
        }
    }

    /**
     * Reads a message, joining the packets it was sent in. Gives null at the end of the stream.
     */
    static Request readRequest(DataInputStream in) throws IOException {
        byte[] packet = readPacket(in);
        if (packet == null)
            return null;
        ByteBuffer b = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN);
        Request r = new Request();
        short headerSize = b.getShort(4);
        r.type = b.get(6);
        r.clientRoute = b.getShort(10);
        r.clientProxy = b.getInt(12);
        if (r.type == 1 || r.type == 2)
            r.verb = b.getShort(24);
        if (r.type == 2) {
            r.requestId = b.getInt(28);
            r.serverProxy = b.getInt(40);
            r.serverRoute = b.getShort(44);
        }
        else if (r.type == 3) {
            r.requestId = b.getInt(24);
            r.serverProxy = b.getInt(36);
            r.serverRoute = b.getShort(40);
        }
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        int start = headerSize + ROUTE_SIZE;
        body.write(packet, start, packet.length - start);
        boolean more = b.getShort(16) != 0;
        while (more) {
            packet = readPacket(in);
            if (packet == null)
                throw new EOFException("message cut off");
            ByteBuffer p = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN);
            int h = p.getShort(4);
            body.write(packet, h, packet.length - h);
            more = p.getShort(16) != 0;
        }
        r.body = body.toByteArray();
        return r;
    }

    private static byte[] readPacket(DataInputStream in) throws IOException {
        int size;
        try {
            size = in.readInt();
        }
        catch (EOFException e) {
            return null;
        }
        if (size < HEADER_SIZE || size > PACKET_SIZE)
            throw new IOException("bad packet size " + size);
        byte[] packet = new byte[size];
        ByteBuffer.wrap(packet).putInt(size);
        in.readFully(packet, 4, size - 4);
        return packet;
    }

    /**
     * Writes a message in as many packets as it needs; a response (type 3) carries the request's
     * id and route back.
     */
    static void writeMessage(OutputStream out, byte type, Request route, byte[] body, short netResult)
            throws IOException {
        int offset = 0;
        boolean first = true;
        while (first || offset < body.length) {
            int headerLength = first ? HEADER_SIZE + ROUTE_SIZE : HEADER_SIZE;
            int chunk = Math.min(body.length - offset, PACKET_SIZE - headerLength);
            boolean more = offset + chunk < body.length;
            ByteBuffer p = ByteBuffer.allocate(headerLength + chunk).order(ByteOrder.BIG_ENDIAN);
            p.putInt(0, headerLength + chunk);
            p.putShort(4, HEADER_SIZE);
            p.put(6, type);
            p.putShort(16, (short) (more ? 1 : 0));
            if (first) {
                p.putShort(10, route.clientRoute);
                p.putInt(12, route.clientProxy);
                if (type == 3) {
                    p.putInt(24, route.requestId);
                    p.putShort(30, netResult);
                    p.putInt(36, route.serverProxy);
                    p.putShort(40, route.serverRoute);
                }
                else {
                    p.putShort(24, route.verb);
                    if (type == 2) {
                        p.putInt(28, route.requestId);
                        p.putInt(40, route.serverProxy);
                        p.putShort(44, route.serverRoute);
                    }
                }
            }
            p.position(headerLength);
            p.put(body, offset, chunk);
            out.write(p.array());
            offset += chunk;
            first = false;
        }
        out.flush();
    }

    /**
     * The answer to a message: the body of the response to a synchronous call, null for none.
     */
    byte[] answer(Request request, Session session) {
        MsgReader reader = new MsgReader(request.body);
        String name = reader.signature();
        if (request.type != 2) {
            mReceived.add(name);
            received(name, reader, session);
            return null;
        }
        String target = "";
        String called = name;
        if (name.equals("VFramework::VSynchronousData")) {
            reader.contentHead();
            target = reader.string();
            called = reader.signature();
            mReceived.add(called);
            return answerCall(called, target, reader, session);
        }
        mReceived.add(name);
        return answerCall(called, target, reader, session);
    }

    /**
     * A message the client sent without waiting: command lines go to the processor, whose
     * output and data sets go back to the client's packages; a data cache's request for cells is
     * answered with them; a data set the client activated or closed is so for the processor too.
     */
    private void received(String name, MsgReader message, Session session) {
        if (name.equals("VSerializable::SpsswMsgCommand")) {
            message.contentHead();
            mProcessor.commandLine(message.string(), session);
        }
        else if (name.equals("DEMessages::ClGetDataMsg")) {
            session.send("DataEditorPkg", mProcessor.getData(message));
        }
        else if (name.equals("DEMessages::ActivateDataSetMsg") || name.equals("DEMessages::CloseDataSetMsg")) {
            message.contentHead();
            message.getInt();
            int dataSetId = message.getInt();
            if (name.endsWith("ActivateDataSetMsg"))
                mProcessor.clientActivated(dataSetId);
            else
                mProcessor.clientClosed(dataSetId);
        }
    }

    private byte[] answerCall(String called, String target, MsgReader call, Session session) {
        if (called.equals("VFramework::VLogonCall")) {
            // accepted: validation 0, no greeting, the server settings, no reconnection
            MsgWriter w = new MsgWriter().begin("VFramework::VLogonReturn", 1);
            w.putShort((short) 0);
            w.putString("");
            String[][] registry = { { "client-data-access", "full" }, { "temp-directory", System.getProperty("java.io.tmpdir") } };
            w.putInt(registry.length);
            for (String[] entry : registry)
                w.putString(entry[0]).putString(entry[1]);
            w.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
            return w.end().toByteArray();
        }
        if (called.equals("VFramework::VPackageRequest")) {
            call.contentHead();
            short requestType = call.getShort();
            String packageName = call.string();
            int clientHandle = call.getInt();
            synchronized (session.mHandles) {
                session.mHandles.put(packageName, clientHandle);
            }
            MsgWriter w = new MsgWriter().begin("VFramework::VProxyInfo", 1);
            w.putShort(requestType).putInt(nextHandle()).putShort((short) 0);
            return w.end().toByteArray();
        }
        if (called.equals("VFramework::RemoteClientInfoMsg")) {
            // the spawned server process is this stand-in itself
            MsgWriter w = new MsgWriter().begin("VFramework::VSlaveRef", 1);
            w.putShort((short) 0).putShort((short) 1).putString("VFramework::VMachineInfo");
            w.startBlock().putInt(1).startBlock().putInt(1).endBlock();
            w.putString("inet:127.0.0.1:" + getPort());
            w.endBlock();
            w.putShort((short) 1).putInt(1);
            return w.end().toByteArray();
        }
        if (called.equals("VSerial::VSerializable")) {
            // the heartbeat: the base message, whose content is a block holding an int 1
            MsgWriter w = new MsgWriter().putShort((short) 0).putShort((short) 1).putString("VSerial::VSerializable");
            return w.startBlock().putInt(1).endBlock().toByteArray();
        }
        // no answer of its own: the message waited for, without fields
        String reply = (target.length() > 0) ? target : "VSerial::VSerializable";
        return new MsgWriter().begin(reply, 1).end().toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = (args.length > 0) ? Integer.parseInt(args[0]) : 0;
        DataServer server = new DataServer(port).start();
        System.out.println("local sockets port number: " + server.getPort());
        System.out.println("Data server stand-in listening on 127.0.0.1:" + server.getPort());
        // it ends with its client's session, as the client's local server does
        server.awaitSessionEnd();
        server.stop();
    }
}
