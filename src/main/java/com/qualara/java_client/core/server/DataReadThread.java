package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.comp_util.MessageQueue;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.MsgSignature;
import com.qualara.java_client.core.server.messages.RouteInfo;
import com.qualara.java_client.core.server.messages.SyncDataMsg;
import com.qualara.java_client.core.server.ssl.SSLSocketChannel;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.uitools.util.TraceSettings;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This thread listens for messages sent by the server. It supports both synchronous and asynchronous server
 * messages. A caller that wishes to wait synchronously for a response should call listenForMessage and then fetch
 * the response with getSyncResponseMsg. Asynchronous listeners register with listenForAsyncMessage; messages that
 * nobody consumes are pushed onto the input queue.
 **/
public class DataReadThread extends Thread {

    private MessageQueue mInputQueue = null;
    private Selector mReadSelector;
    private SocketChannel mReadChannel = null;
    private String mCharSetName;
    private final int PACKET_BUFFER_SIZE = 34000;
    private ByteBuffer mPacketBuffer = ByteBuffer.allocateDirect(PACKET_BUFFER_SIZE);
    private ByteBuffer mPendingBuffer = ByteBuffer.allocateDirect(PACKET_BUFFER_SIZE);
    private boolean mStopThread = false;
    private HashMap<Integer, MsgWait> mSyncRequests = new HashMap<Integer, MsgWait>();
    private HashMap<IAsyncAdapter, MsgWait> mASyncRequests = new HashMap<IAsyncAdapter, MsgWait>();
    private final Integer mLock = 1;
    private RouteInfo mRouteInfo = new RouteInfo();
    private boolean mMoreData = false;
    private PacketReadData mPacketReadInfo = new PacketReadData();
    private final String mMonitor;
    private SSLSocketChannel mSSLChannel = null;
    private Timer mSyncMsgTimer = null;
    IServerComm mServerConnection;
    private ReconnectReadThread mReconnectThread;

    //timer Mutex for SyncTask
    private final Sync SYNC_LOCK = new Sync();
    private class Sync {
    }

    private boolean mSuppressErrors = true;

    /**
     * Constructor.
     *
     * @param readChannel Socket channel
     * @param charSetName The name of the character set that the server is using to serialize IDataMsg object.
     * @param serverConnection serverConnection
     * @throws IOException if there is a communication problem.
     */
    public DataReadThread(SocketChannel readChannel, String charSetName, String monitor, SSLSocketChannel sslWrapper,
                          IServerComm serverConnection) throws IOException {
        super("DataReadThread");
        mReadSelector = Selector.open();
        mReadChannel = readChannel;
        mCharSetName = charSetName;
        mSSLChannel = sslWrapper;
        mPacketBuffer.order(ByteOrder.BIG_ENDIAN);
        mPendingBuffer.order(ByteOrder.BIG_ENDIAN);
        mMonitor = monitor;
        mServerConnection = serverConnection;
        mReconnectThread = null;
    }

    public void AssignReconnectObject(ReconnectReadThread reconnectThread, SocketChannel newSocket,
                                      SSLSocketChannel newSSLChannel) {
        if (mReadChannel != null)
            ComponentState.trace1("DataReadThread.AssignReconnectObject prev port="  + mReadChannel.socket().getLocalPort() +
                " newport=" + newSocket.socket().getLocalPort(), 3840);
        // readPacket takes its channel from the selection key, so the swapped channel is read only
        // after the -2 path registers it with a new selector.
        mReadChannel = newSocket;
        mSSLChannel = newSSLChannel;
        // Only the first reconnect thread is kept. Later calls replace the channels but keep the
        // existing reconnect object.
        if (mReconnectThread == null)
            mReconnectThread = reconnectThread;
    }

    /**
     * @return Incoming queue.
     */
    public MessageQueue getQueue() {
        return mInputQueue;
    }

    public void setCharsetName(String charSetName) {
        mCharSetName = charSetName;
    }

    /**
     * A new object does not listen for synchronous messages by default. It must register an interest here so that a
     * matching response is handed to it instead of being enqueued.
     *
     */
    public void listenForMessage(int requestID, Thread wakeUp) {
        synchronized (mLock) {
            mSyncRequests.put(requestID, new MsgWait(wakeUp));
        }
    }

    public void listenForAsyncMessage(IAsyncAdapter adapter, Thread wakeUp) {
        // An adapter that is already registered keeps its original wakeup thread and any message
        // it has been given. The null check runs outside the lock.
        if (mASyncRequests.get(adapter) == null) {
            synchronized (mLock) {
                mASyncRequests.put(adapter, new MsgWait(wakeUp));
            }
        }
    }

    public DataMsgWrapper getSyncResponseMsg(int requestID, boolean removeReq) {
        DataMsgWrapper wrapper = null;

        synchronized (mLock) {
            if (mSyncRequests.containsKey(requestID)) {
                // The returned wrapper is null if no response has arrived yet. With removeReq
                // false the registration stays, and a later response with the same id overwrites
                // the stored wrapper.
                wrapper = mSyncRequests.get(requestID).getMsg();
                if (removeReq)
                    mSyncRequests.remove(Integer.valueOf(requestID));
            }
        }
        return wrapper;
    }

    public DataMsgWrapper getASyncResponseMsg(IAsyncAdapter adapter, boolean removeReq) {
        DataMsgWrapper wrapper = null;

        synchronized (mLock) {
            if (mASyncRequests.containsKey(adapter)) {
                wrapper = mASyncRequests.get(adapter).getMsg();
                if (removeReq)
                    mASyncRequests.remove(adapter);
            }
        }
        return wrapper;
    }

    /**
     * This method provides the external interface to stop this thread.
     */
    synchronized public void stopThread() {
        // This only sets the flag and wakes select(). The loop exits on its next check, and the 50
        // ms sleep gives it time to get there.
        mStopThread = true;
        mReadSelector.wakeup();
        // Give it some time for the buffers to flush
        try {
            sleep(50);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method provides the external interface to disconnect read channel.
     */
    synchronized public void disconnectThread() {
        // The selector is woken before the socket is closed. Shutting down input first makes the
        // blocked reader see end of stream.
        mReadSelector.wakeup();
        try {
            sleep(50);
            if (mReadChannel != null) {
                Socket socket = mReadChannel.socket();
                if (socket != null) {
                    if (!socket.isInputShutdown())
                        socket.shutdownInput();
                    socket.close();
                }
                mReadChannel.close();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The main thread routine.
     */
    public void run() {
        try {
            mInputQueue = new MessageQueue(mReadSelector);
            mReadChannel.configureBlocking(false);
            mReadChannel.register(mReadSelector, SelectionKey.OP_READ);
            int result = 0;

            // The loop keeps running while the channel is connected, and also while result is -2,
            // so a dropped connection that is waiting on a reconnect does not end the thread.
            while (!mStopThread && (mReadChannel.isConnected() || result == -2)) {
                try {
                    // A -2 result means the old selector is treated as lost. Once the channel is
                    // open again a fresh selector is opened and handed to the input queue, so
                    // queue wakeups reach the new selector, and the channel is registered with it
                    // again.
                    if (result == -2) {  //have data read error, assume no longer have selector, retry
                        sleep(75);
                         if (mReadChannel.isOpen()) {
                             mReadSelector = Selector.open();
                             mInputQueue.changeSelector(mReadSelector);
                             mReadChannel.configureBlocking(false);
                             mReadChannel.register(mReadSelector, SelectionKey.OP_READ);
                             result = 0;
                         }
                    } else if (mReadSelector.isOpen()) {
                        if (mReadSelector.select() > 0) {
                            com.qualara.uitools.util.TraceSettings.trace1("DataReadThread acceptPendingRequests" +
                                " lport=" + mReadChannel.socket().getLocalPort() +
                                " remport=" + mReadChannel.socket().getPort(),
                                3840);
                            result = acceptPendingRequests();
                        } else
                            if (mServerConnection.GetReconnectState() ==
                                ReconnectReadThread.ReconnectStateEnum.DISCONNECTED)
                                result = -2;
                    } else
                        break;
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                catch (AssertionError err) {
                    ComponentState.trace1("Caught DataReadThread assertion", 3840);
                    err.printStackTrace();
                } catch (OutOfMemoryError err) {
                    ComponentState.trace1("Caught OutOfMemoryError", 3840);
                    err.printStackTrace();
                    AppMgr.getAppMgr().handleOutOfMemoryCondition();
                }
            }
            if (mReadSelector != null && mReadSelector.isOpen())
                mReadSelector.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        ComponentState.trace1("Exiting the data read thread drt", 3840);
    }

    /**
     * This method processes a selected request from the selector set. This is called when a request is read on a
     * non-blocking channel.
     */
    protected int acceptPendingRequests() {
        int result = 0;
        Set readyKeys;
        SelectionKey key;

        try {
            // Locking the selector keeps the selected-key set from being walked by two threads at
            // once. Each key is removed before its packet is handled, so a key is not processed
            // twice.
            synchronized (mReadSelector) {
                readyKeys = mReadSelector.selectedKeys();
                Iterator it = readyKeys.iterator();
                // Walk through the ready keys collection and process read
                // requests.
                while (it.hasNext()) {
                    key = (SelectionKey) it.next();
                    it.remove();
                    if (key.isReadable()) {
                        // Read the incoming packet for this key.
                        result = readRequest(key);
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Read a DataMsgWrapper from the connected socket.
     * @param key
     * @return error, -1 force disconnect read exit, -2 reconnect.
     * @throws Exception
     */
    protected int readRequest(SelectionKey key) throws Exception {
        int result = readPacket(key);

        // A negative result comes from a read error, e.g. a server hangup.
        if (result < 0) {
            if (result == -2)
                return result;
            ComponentState.trace1("Session timed out without a response",
                                     3840);
            key.cancel();
            return -1;
        }

        if (result != 0) {
            DataMsgWrapper wrapper = packetDecoder();

            if (ComponentState.getTrace(3840)) {
                String msg = "Received ";

                if (wrapper == null || wrapper.getDataMsg() == null)
                    msg += "a continued message";
                else {
                    IDataMsg dataMsg = wrapper.getDataMsg();
                    if (dataMsg instanceof SyncDataMsg)
                        msg += "(SYNC) " + ((SyncDataMsg) dataMsg).callMessage().getClass().getSimpleName();
                    else
                        msg += dataMsg.getClass().getSimpleName();
                    msg += ", [Client Proxy: " + wrapper.getRouteInfo().mClientProxyHandle + "]" +
                        " verb=" + wrapper.getVerb();
                }
                ComponentState.trace1(msg, 3840);
            }
            if (wrapper != null) {
                boolean responseWanted = checkForSyncResponses(wrapper);
                IAsyncAdapter.ResponseCode asyncResponse = IAsyncAdapter.ResponseCode.dontWantMsg;
                if (!responseWanted) {
                    // Check to see if it is an async message return for what to do:
                    //   return dontWantMessage - put into the queue
                    //   return wantMsgAndProcess - put into the queue and fire listening thread.
                    //   return wantMsgAndConsume - don't put into the queue, alert listening thread
                    asyncResponse = checkForASyncResponses(wrapper);
                }
                // A message goes on the queue unless a sync waiter took it or an async adapter
                // consumed it. wantMsgAndProcess both wakes the adapter thread and enqueues the
                // message.
                if (!responseWanted && !asyncResponse.equals(IAsyncAdapter.ResponseCode.wantMsgAndConsume)) {
                    if (wrapper.getMessageType() == 3)
                        ComponentState.trace1("*** Enqueueing a synchronous response! ***",
                                                 3840);
                    mInputQueue.push(wrapper);
                    ComponentState.trace1("DataReadThread enqueue mInputQueue.length=" + mInputQueue.qSize(),
                                             3840);

                    synchronized (mMonitor) {
                        mMonitor.notify();
                    }

                    //If we put on the queue a message that has a response (ex SpssMsg wrapping a request that expects a sync response),
                    //we must watch until the message has been read and removed from the queue.
                    if ((wrapper.getDataMsg() instanceof SyncDataMsg)) {
                    	//Give the consumer a moment to take the message from the queue
                    	Thread.sleep(50);
                    	
                        synchronized (SYNC_LOCK) {
                        	
                            //start a timer that checks if a sync message is stuck in the queue; only fire alert if one isn't already running
                            if (mInputQueue.hasMessage(wrapper) && mSyncMsgTimer == null) {
                            	mSyncMsgTimer = new java.util.Timer("sync_response_timer");
                                mSyncMsgTimer.schedule(new SyncTask(wrapper), 500, 500);//check every 1/2 second
                            }
                        } 
                    }
                }
            }
            // With SSL, a single socket read can decrypt more than one packet. The rest are
            // drained here, since the selector may not report the socket readable again.
            if (mSSLChannel != null)
                processPendingSSLPackets(key);
        }
        return result;
    }

    /**
     * Check for any SSL Packets still needing to be processed and process them.
     * @throws Exception
     */
    private void processPendingSSLPackets(SelectionKey key) throws Exception {
        while (mSSLChannel.hasPendingPackets()) {
            int result = readPacket(key);
            // Unlike readRequest, a -2 from here is handled like -1: the key is cancelled, and the
            // caller still returns its own positive result.
            if (result < 0) {
                ComponentState.trace1("Session timed out without a response", 3840);
                key.cancel();
                return;
            }
            DataMsgWrapper wrapper = packetDecoder();

            if (ComponentState.getTrace(256)) {
                System.out.print("Received ");

                if (wrapper == null || wrapper.getDataMsg() == null)
                    System.out.println("a continued message");
                else {
                    IDataMsg dataMsg = wrapper.getDataMsg();
                    String msg = "";
                    if (dataMsg instanceof SyncDataMsg)
                        msg += "(SYNC) " + ((SyncDataMsg) dataMsg).callMessage().getClass().getSimpleName();
                    else
                        msg += dataMsg.getClass().getSimpleName();
                    msg += ", [Client Proxy: " + wrapper.getRouteInfo().mClientProxyHandle + "]";
                    System.out.println(msg);
                }

            }
            if (wrapper != null) {
                boolean responseWanted = checkForSyncResponses(wrapper);
                IAsyncAdapter.ResponseCode asyncResponse = IAsyncAdapter.ResponseCode.dontWantMsg;
                if (!responseWanted) {
                    // Check to see if it is an async message return for what to do:
                    //   return dontWantMessage - put into the queue
                    //   return wantMsgAndProcess - put into the queue and fire listening thread.
                    //   return wantMsgAndConsume - don't put into the queue, alert listening thread
                    asyncResponse = checkForASyncResponses(wrapper);
                }
                if (!responseWanted && !asyncResponse.equals(IAsyncAdapter.ResponseCode.wantMsgAndConsume)) {
                    if (wrapper.getMessageType() == 3)
                        ComponentState.trace1("*** Enqueueing a synchronous response! ***",
                                                 3840);
                    mInputQueue.push(wrapper);
                    ComponentState.trace1("DataReadThread enqueue 2 mInputQueue.length=" + mInputQueue.qSize(),
                                             3840);

                    synchronized (mMonitor) {
                        mMonitor.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Read in the incoming packet into the packet buffer.
     * @param key key
     * @return number of bytes read, -1 on a packet read error, or -2 when a reconnect is in progress.
     * @throws Exception
     */
    private int readPacket(SelectionKey key) throws Exception {
        assert (key != null);
        SocketChannel channel = (SocketChannel) key.channel();
        int nRead = 0;
        int errors = 0;

        try {
            mPacketBuffer.position(0);
            // read the size of a packet
            mPacketBuffer.limit(4);
            while (nRead < mPacketBuffer.limit()) {
                int size = read(channel, mPacketBuffer);
                if (size == -1) {
                    ComponentState.trace1("Error reading packet size", 3840);
                    // An end of stream on the length read is tolerated once: the thread waits up
                    // to 800 ms and retries, and a second -1 becomes an IOException. The errors
                    // counter is local, so the allowance starts over with every packet.
                    if (errors++ < 1) {
                        synchronized (this) {
                            this.wait(800);
                        }
                        ComponentState.trace1("read 1121 ERRORS=" + errors, 3840);
                        continue;
                    }
                    throw new IOException("Error reading packet size");
                }
                else if (size == -2)
                    return -2;
                nRead += size;
            }
            mPacketBuffer.flip();
            int packetSize = mPacketBuffer.getInt(0);

            // read the actual packet
            if (packetSize > 0 && packetSize <= mPacketBuffer.capacity())
                ComponentState.trace1("Success interpreting packet size=" + packetSize,
                                         3840);
            else {
                ComponentState.trace1("Error interpreting packet size=" + packetSize + " capacity=" +
                    mPacketBuffer.capacity(), 3840);
                throw new IOException("Error interpreting packet size=" + packetSize);
            }
            mPacketBuffer.position(mPacketBuffer.limit());
            mPacketBuffer.flip();
            // After the 4-byte length read the buffer holds position 0 and limit 4; these three
            // moves leave position 4 and limit packetSize, so the body is appended after the
            // length and the packet buffer ends up holding the whole packet, length prefix
            // included. Later header offsets such as +4, +6 and +16 count from that prefix.
            mPacketBuffer.position(mPacketBuffer.limit());
            mPacketBuffer.limit(packetSize);
            while (nRead < packetSize) {
                int size = read(channel, mPacketBuffer);
                if (size == -1) {
                    ComponentState.trace1("Error reading packet size", 3840);
                    throw new IOException("Error reading packet size");
                }
                nRead += size;
            }
            mPacketBuffer.flip();
        }
        catch (IOException ex) {
            // With no reconnect object assigned, a failure returns -1 and the caller cancels the
            // key. With one assigned, -2 is returned so run() rebuilds the selector instead. The
            // error dialog and forced close happen only when mSuppressErrors is false.
            if ( (ComponentState.getTrace() & 0xf00) != 0)
                ex.printStackTrace();
            if (mReconnectThread == null) {
                if (!mSuppressErrors) {  //show error only if no reconnect attempts taking place
                    ErrorDispatcher.getErrorDispatcher().dispatchError((short) -101);
                    forceCloseProcessor();
                }
                return -1;
            }
            return -2;
        }
        return nRead;
    }

    private void forceCloseProcessor() {
        // Drop all pending request registrations
        mSyncRequests.clear();
        mASyncRequests.clear();
        // Statistics-portal connections are closed by connection id. Plain client sessions mark
        // the processor unavailable and disconnect the data proxy. Server-admin connections go
        // through the Common Admin disconnect.
        if (DataServerProxy.isStatisticsPortal()) {
            TraceSettings.trace1("DataReadThread: forceCloseProcessor", 16777216);

            // Do Common Admin Stat Portal Server specific cleanup here
            ServerConnectionMgr.disconnectServerConnection(
                ((RemoteServerComm) getServerConnection()).getConnectionID());
        } else
            if (!DataServerProxy.isServerAdmin() && !DataServerProxy.isStatisticsPortal()) {
                com.qualara.uitools.util.TraceSettings.trace1(
                    "DataReadThread: forceCloseProcessor calling disconnect",
                    15);

                ComponentState.setProcessorAvailable(false);
                DataServerProxy.getDataProxy().disconnect(false);
            } else {
                TraceSettings.trace1("DataReadThread: forceCloseProcessor", 16777216);

                // Do Common Admin specific cleanup here
                DataServerProxy.disconnectCommonAdmin(mReadChannel);
            }
    }

    /**
     * Read a wrapped message. Decode it into sync, async, or continued messages.
     */
    private DataMsgWrapper packetDecoder() {
        DataMsgWrapper wrapper = null;

        // If the more flag is set, then just read the continued packet
        if (mMoreData) {
            // check the packet to see if any continued messages follow. If all of the messages
            // are continued messages, then moreData will still return true.
            mMoreData = readContinuedMessage();

            // The flag being turned false reveals a complete message has been passed, so read it.
            if (mMoreData == false) {
                ComponentState.trace1("Finish continued", 256);
                // Flip the accumulated bytes so that decoding starts at offset 0 of the first
                // packet, which is where the header fields are read from.
                mPendingBuffer.limit(mPendingBuffer.position());
                mPendingBuffer.position(0);
                wrapper = readMessage(true);
            }
        }
        else {
            mPendingBuffer.clear();
            putPendingMessageBytes(mPacketBuffer);
            mPendingBuffer.limit(mPendingBuffer.position());
            mPendingBuffer.position(0);
            wrapper = readMessage(false);
             // set flag after first message handled. Wrapper returns null if not complete message.
            mMoreData = (wrapper == null);
        }
        return wrapper;
    }

    /**
     * Read a single message from the wrapped array.
     *
     * @param continued Whether or not to read if the message is continued.
     * @return DataMsgWrapper that is the complete message, or null if it was not able to be fully read.
     */
    private DataMsgWrapper readMessage(boolean continued) {
        // Remember where the message starts
        int initPosition = mPendingBuffer.position();
        // When the more flag is set on a first packet, the position is moved to the limit so the
        // bytes stay in mPendingBuffer for the following packets to extend, and decoding is put
        // off.
        if (readPreheader(mPacketReadInfo)) {
            if (continued == false) {
                mPendingBuffer.position(mPendingBuffer.limit());
                return null;
            }
        }
        readRouteInfo(mPacketReadInfo);

        IDataMsg dataMsg = instantiateReadMsg(mPacketReadInfo);
        if (dataMsg == null) {
            ComponentState.trace1("Error instantiating IDataMsg in DataReadThread",
                                     3840);
            // An unknown or unreadable message name still yields a wrapper, taken from
            // getDataMsgWrapper with no data message set, so the caller does not mistake it for a
            // continued message.
            return DataMsgWrapper.getDataMsgWrapper();
        }
        // The message body starts after the header and a fixed 54-byte block. instantiateReadMsg
        // reads the name fields at the same offset, measured from the same start position.
        int oldPosition = initPosition + mPacketReadInfo.headerSize + DataWriteThread.ROUTE_SIZE;
        int newPosition = oldPosition;
        mPendingBuffer.position(newPosition);

        ReceiverDataStream rds = new ReceiverDataStream(mCharSetName, mPendingBuffer);
        DataMsgWrapper msgWrap = null;
        boolean sync = dataMsg.serialize(rds);

        if (sync == true) {
            msgWrap = DataMsgWrapper.getDataMsgWrapper();
            msgWrap.setDataMsgInfo(dataMsg, mPacketReadInfo.verb, mPacketReadInfo.synchronous,
                                   mPacketReadInfo.msgId, mPacketReadInfo.headerType);
            // mRouteInfo is one shared instance that readRouteInfo resets for each message, so
            // every wrapper gets the same object, unless setRouteInfo copies it.
            msgWrap.setRouteInfo(mRouteInfo);

            // Check for NETRESULT error. Dispatch any non-zero result; an SSO authentication failure (-40)
            // only when it is not being ignored.
            if (mPacketReadInfo.headerType == 3) {
                msgWrap.setNetResult(mPacketReadInfo.netResult);
                // Any non-zero NETRESULT is dispatched as an error, except -40, which is
                // dispatched only when SSO authentication failures are not being ignored. The code
                // is stored on the wrapper either way.
                if ((mPacketReadInfo.netResult != 0 &&
                    mPacketReadInfo.netResult != -40) ||
                    (mPacketReadInfo.netResult == -40 &&
                        RemoteServerComm.ignoreSsoAuthFailure() == false))
                {
                    ErrorDispatcher.getErrorDispatcher().dispatchError(mPacketReadInfo.netResult);
                }
            }
        } else
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -5);
        return msgWrap;
    }

    /**
     * Instantiate the instance from the message signature.
     */
    private IDataMsg instantiateReadMsg(PacketReadData packetReadInfo) {
        IDataMsg dataMsg = null;
        int position = mPendingBuffer.position() + packetReadInfo.headerSize + DataWriteThread.ROUTE_SIZE;

        // Read grainHopper indicator
        short grainHopper = mPendingBuffer.getShort(position);
        position += 2;
        // The grain-hopper flag must be 0 or 1. For 1, no name is read and null is returned, which
        // shows up as the "Error instantiating" trace.
        assert (grainHopper == 0 || grainHopper == 1);
        if (grainHopper == 0) {
            short nameType = mPendingBuffer.getShort(position);
            position += 2;
            if (nameType != 1)
                ErrorDispatcher.getErrorDispatcher().dispatchError((short) -7);
            else {
                long nBytes;

                nBytes = mPendingBuffer.getLong(position);
                position += 8;
                // The name length is an 8-byte field sent by the server. It is checked against the
                // bytes left before allocating, so a bad length cannot cause a huge allocation or
                // a read past the limit.
                if (nBytes < 0 || nBytes > mPendingBuffer.limit() - position) {
                    ComponentState.trace1("Error reading message name length=" + nBytes, 3840);
                    return dataMsg;
                }
                byte[] nameBytes = new byte[(int)nBytes];
                for (int i = 0; i < nameBytes.length; ++i)
                    nameBytes[i] = mPendingBuffer.get(position + i);
                position += nBytes;
                String name = null;
                try {
                    name = new String(nameBytes, mCharSetName);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    ErrorDispatcher.getErrorDispatcher().dispatchError((short) -14);
                    return dataMsg;
                }
                dataMsg = MsgSignature.getMsg(name);
                if (dataMsg == null) {
                    // This name is dropped without the unknown-message trace.
                    if (name.equals("VFramework::SlaveProcessInfoMsg"))
                        return dataMsg;
                    ComponentState.trace("!!! Received unknown server msg: " + name + " !!!");
                }
            }
        }
        return dataMsg;
    }

    /**
     * Read in the route info from the buffer.
     */
    private void readRouteInfo(PacketReadData packetReadInfo) {
        int position = mPendingBuffer.position();

        mRouteInfo.reset();
        mRouteInfo.mClientRouteHandle = mPendingBuffer.getShort(position + 10);
        mRouteInfo.mClientProxyHandle = mPendingBuffer.getInt(position + 12);
        // The layout depends on the header type. Types 1 and 2 carry a verb at offset 24; type 3
        // puts msgId there and adds a net result at offset 30. Type 4 sets no verb or msgId, so
        // msgId keeps its init value of -1.
        if (packetReadInfo.headerType == 1 ||
            packetReadInfo.headerType == 2) {
            packetReadInfo.verb = mPendingBuffer.getShort(position + 24);
        }

        if (packetReadInfo.headerType == 2) {
            packetReadInfo.msgId = mPendingBuffer.getInt(position + 28);
            mRouteInfo.mServerProxyHandle = mPendingBuffer.getInt(position + 40);
            mRouteInfo.mServerRouteHandle = mPendingBuffer.getShort(position + 44);
        }
        else if (packetReadInfo.headerType == 3) {
            packetReadInfo.msgId = mPendingBuffer.getInt(position + 24);
            mRouteInfo.mServerProxyHandle = mPendingBuffer.getInt(position + 36);
            mRouteInfo.mServerRouteHandle = mPendingBuffer.getShort(position + 40);
            packetReadInfo.netResult = mPendingBuffer.getShort(position + 30);
                ComponentState.trace1("Sync NETRESULT: " + packetReadInfo.netResult + ", MsgId: " +
                    packetReadInfo.msgId, 256);
        }

        // Only sync responses, header type 3, release their request id back to DataWriteThread.
        // The id is read at offset 24, whereas type 2 keeps it at offset 28.
        if (packetReadInfo.headerType == 3)
            DataWriteThread.releaseRequestId(packetReadInfo.msgId);
    }

    /**
     * Read in the preheader, route header, and verb header of the message.
     * @param packetReadInfo
     *            The object in which to store the information.
     * @return Whether the message is spanned among multiple packets.
     */
    private boolean readPreheader(PacketReadData packetReadInfo) {
        int position = mPendingBuffer.position();

        packetReadInfo.init();
        packetReadInfo.packetSize = mPendingBuffer.remaining();
        packetReadInfo.headerSize = mPendingBuffer.getShort(position + 4);
        packetReadInfo.headerType = mPendingBuffer.get(position + 6);
        if (packetReadInfo.headerType < 1 ||
            packetReadInfo.headerType > 4)
            ComponentState.trace1("Error reading packet header. type=" + packetReadInfo.headerType,
                                     3840);
        // Every header type except 1 counts as synchronous, including out-of-range types, which
        // are only traced.
        packetReadInfo.synchronous = packetReadInfo.headerType != 1;
        // A non-zero short at offset 16 is the more flag. It means further packets continue this
        // message.
        return mPendingBuffer.getShort(position + 16) != 0;
    }

    /**
     * Put the bytes from one buffer into the pending buffer. If its capacity is too small, the pending buffer is
     * replaced by one twice the required size and the previous contents are copied into it.
     * @param buffer The buffer to put into mPendingBuffer.
     */
    private void putPendingMessageBytes(ByteBuffer buffer) {
        // Increase the size of the pending buffer if the remaining data being added is larger than its capacity.
        // Simultaneously, copy the old buffer to the expanded and resized buffer.
        if (mPendingBuffer.position() + buffer.remaining() > mPendingBuffer.capacity()) {
            // The new buffer is twice the size needed, so a long run of continuation packets grows
            // it a few times rather than on every packet. For example, 30000 bytes held plus 34000
            // arriving on a 34000-byte buffer gives a new capacity of 128000. It is a heap buffer,
            // no longer direct, and keeps big-endian order because later reads rely on it.
            ByteBuffer newBuffer = ByteBuffer.allocate(2 * (mPendingBuffer.position() + buffer.remaining()));
            newBuffer.order(ByteOrder.BIG_ENDIAN);
            mPendingBuffer.limit(mPendingBuffer.position());
            mPendingBuffer.position(0);
            newBuffer.put(mPendingBuffer);
            mPendingBuffer = newBuffer;
        }
        //take everything from the packet buffer for now
        mPendingBuffer.limit(mPendingBuffer.position() + buffer.remaining());
        mPendingBuffer.put(buffer);
    }

    /**
     * Read a continued message. Initially read through the headers of the message to find data attributes, including
     * the starting position of the data. Then read it into the data queue.
     *
     * @return Whether to continue checking continued messages. Use this rather than something returning an int
     *         because with a continued message started, another message cannot.
     */
    private boolean readContinuedMessage() {
        // This reads mPacketBuffer from its current position, which readPacket's final flip leaves
        // at 0, the start of the length prefix.
        int packetPos = mPacketBuffer.position();
        int packetSize = mPacketBuffer.getInt(packetPos);
        assert (packetSize == mPacketBuffer.remaining());
        short headerSize = mPacketBuffer.getShort(packetPos + 4);
        byte type = mPacketBuffer.get(packetPos + 6);
        assert (type >= 1 && type <= 4);
        short more = mPacketBuffer.getShort(packetPos + 16);
        // Continuation packets carry their own header, which is skipped so that only the payload
        // is appended after the first packet's bytes.
        mPacketBuffer.position(packetPos + headerSize);
        assert (mPacketBuffer.remaining() == packetSize - headerSize);

        // Append the bytes to the pending message array.
        putPendingMessageBytes(mPacketBuffer);
        return more != 0;
    }

    /**
     * Check the wrapper object to see if it is a match for an outgoing synchronous message.
     */
    protected boolean checkForSyncResponses(DataMsgWrapper wrapper) {
        Integer id;
        boolean returnVal = false;
        MsgWait msgWait = null;

        // Only message type 3 is matched against sync requests; the response is handed over by
        // msgId as the request id.
        if (wrapper.getMessageType() != 3)
            return returnVal;

        id = wrapper.getRequestId();
        if (mSyncRequests.containsKey(id)) {
            msgWait = mSyncRequests.get(id);
            msgWait.setMsgWrapper(wrapper);
            Thread thread = msgWait.getWakeupThread();
            // The waiting thread is woken by interrupt, after the wrapper has been stored in its
            // MsgWait, so getSyncResponseMsg sees it once the waiter resumes. This map read is not
            // done under mLock.
            synchronized (wrapper) {
                thread.interrupt();
            }
            returnVal = true;
        }
        return returnVal;
    }

    /**
     * Handle an async message for the read thread. This enables the same read thread to be used for multiple listening
     * threads.
     */
    protected IAsyncAdapter.ResponseCode checkForASyncResponses(DataMsgWrapper wrapper) {
        MsgWait msgWait;

        // Only type 1 messages are offered to async adapters. The first adapter that wants the
        // message gets it, in HashMap iteration order, and the rest are never asked.
        if (wrapper.getMessageType() != 1)
            return IAsyncAdapter.ResponseCode.dontWantMsg;

        // This iterates mASyncRequests without mLock while other threads may put or remove entries
        // under the lock.
        for (Map.Entry<IAsyncAdapter, MsgWait> entry : mASyncRequests.entrySet()) {
            IAsyncAdapter adapter = entry.getKey();
            IAsyncAdapter.ResponseCode responseCode = adapter.wantMessage(wrapper);
            if (!responseCode.equals(IAsyncAdapter.ResponseCode.dontWantMsg)) {
                msgWait = entry.getValue();
                msgWait.setMsgWrapper(wrapper);
                Thread thread = msgWait.getWakeupThread();
                synchronized (wrapper) {
                    thread.interrupt();
                }
                return responseCode;
            }
        }
        return IAsyncAdapter.ResponseCode.dontWantMsg;
    }

    /**
     * Reads go to the reconnect thread once one is assigned, whether or not SSL is in use. That
     * path is the only source of the -2 result.
     */
    private int read(SocketChannel channel, ByteBuffer buffer) throws IOException {
        if (mReconnectThread == null) {
            if (mSSLChannel != null)
                return mSSLChannel.read(channel, buffer);
            else
                return channel.read(buffer);
        } else
            return mReconnectThread.ProcessApplicationRecv(channel, buffer);
    }

    public IServerComm getServerConnection() {
        return mServerConnection;
    }

    /**
     * This sets mSuppressErrors to false, which turns on read-failure dialogs and forced closes.
     */
    void EnableErrorReporting() {
        mSuppressErrors = false;
    }

    /**
     * Holds one registration: the thread to interrupt and the last wrapper delivered to it. It
     * stays null until a matching message arrives.
     */
    private class MsgWait {

        private Thread mWakeupThread = null;
        private DataMsgWrapper mMsgWrapper = null;

        public MsgWait(Thread wakeupThread) {
            mWakeupThread = wakeupThread;
        }

        public Thread getWakeupThread() {
            return mWakeupThread;
        }

        public void setMsgWrapper(DataMsgWrapper wrapper) {
            mMsgWrapper = wrapper;
        }

        public DataMsgWrapper getMsg() {
            return mMsgWrapper;
        }
    }

    /**
     * Header fields read from the current packet.
     */
    class PacketReadData {

        int packetSize;
        short headerSize;
        short netResult;
        short verb;
        boolean synchronous;
        byte headerType;
        int msgId;

        PacketReadData() {
            init();
        }
        void init() {
            msgId = -1;
            packetSize = 0;
            headerSize = 0;
            netResult = 0;
            verb = 0;
            synchronous = false;
            headerType = 0;
        }
    }

    /**
     * Check for a sync message being stuck in the queue. While it is still queued the monitor is notified; once it
     * is gone the timer is cancelled.
     */
    class SyncTask extends TimerTask {

        private DataMsgWrapper mMsgWrapper;
        private int mCount = 0;

        public SyncTask(DataMsgWrapper msgWrapper) {
           mMsgWrapper = msgWrapper;
        }

        public void run() {

            // hasMessage checks this task's own wrapper only. A second SyncDataMsg queued while
            // the timer runs is not watched separately.
            if (mInputQueue.hasMessage(mMsgWrapper)) {
                TraceSettings.trace1("==> SYNC MESSAGE STILL IN QUEUE(" + (mCount++) + ") <==",
                        3840);

                //ensure full notify to messageQueue pipeline
                synchronized (mMonitor) {
                    mMonitor.notifyAll();
                }

            } else {

                // Cancelling and clearing the timer under SYNC_LOCK lets readRequest start a new
                // timer for the next stuck message.
                synchronized (SYNC_LOCK) {
                   if (mSyncMsgTimer != null) {
                       mSyncMsgTimer.cancel();
                       mSyncMsgTimer = null;
                       mMsgWrapper = null;
                    }
                }
            }
        }
    }
}
