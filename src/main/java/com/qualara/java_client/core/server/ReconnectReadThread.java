/*
 * Runs one thread per logical connection that owns a control socket and carries 12-byte control
 * messages. On start it sends FIRST_CONNECT or RECONNECT, sends a heartbeat while CONNECTED, and
 * handles incoming ACK, REQ_ACK, RECONNECT and CLOSE messages. Application data travels separately
 * through ProcessApplicationSend and ProcessApplicationRecv on mWriteChannel or the SSL channel.
 * Each sent byte is copied into a circular buffer in ReconnectState until the peer acknowledges
 * it, so unacknowledged data can be resent after a reconnect. Byte counters wrap at 2^30, and
 * initializeSettings must run before start because run uses the selector and state it creates.
 */
package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.server.ssl.SSLSocketChannel;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.uitools.util.TraceSettings;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Calendar;
import java.util.Set;

/**
 * This class handles one read socket for a given logical connection.
 */
public class ReconnectReadThread extends Thread {

	/**
	 * Holds the settings, the state enum, the circular send buffer and the byte counters. It is
	 * created once, by initializeSettings or GetReconnectSettings, and later calls only replace
	 * its settings, so the counters and buffered data survive a new socket.
	 */
	private ReconnectState mReconnectState = null;
	
	/**
	 * Set by ProcessApplicationSend when a message does not fit in the full send buffer, so a
	 * RECONNECT handled meanwhile can resend it; null when nothing is pending.
	 */
	private ByteBuffer mCurrentMsgBuffer = null;

	/**
	 * Watches mReconnectChannel for reads. run closes it after the receive loop and readRequest
	 * closes it on a read error, and either one ends the inner loop.
	 */
	private Selector mReconnectSelector;
	private SocketChannel mReconnectChannel = null;
	/**
	 * When non-null, application reads and writes go through this SSL channel instead of the plain
	 * socket channels.
	 */
	SSLSocketChannel mSSLChannel;
	/**
	 * Carries application data, separate from the control socket in mReconnectChannel.
	 */
	SocketChannel mWriteChannel;
	/**
	 * Every control message is exactly this many bytes; readRequest treats any other read count as
	 * an error.
	 */
	private final int RECONNECT_CONTROL_MSG_SIZE = 12;            
	/**
	 * Reused for each incoming control message; initializeSettings sets its byte order.
	 */
	private ByteBuffer mPacketBuffer = ByteBuffer.allocateDirect(RECONNECT_CONTROL_MSG_SIZE);
	
	private boolean mStopSocket = false;
	/**
	 * Checked by both loops in run; set by stopThread, or by run itself when the first
	 * FIRST_CONNECT send fails.
	 */
	private boolean mStopThread = false;
	
	IServerComm mServerConnection;
	/**
	 * The control message most recently read; readPacket fills it and readRequest and
	 * ProcessAckMsg read from it.
	 */
	private ReconnectMsgRecord mReconnectMsg;
	
	/**
	 * Lock object that keeps the circular send buffer fields consistent between the application
	 * send path and the ack and retransmit path on this thread.
	 */
	private final String appSendBufferProtect = "protect send buffer";
	
	/**
	 * True while a RECONNECT handler resends buffered data, so ProcessApplicationSend neither
	 * counts those bytes again nor copies them into the buffer a second time.
	 */
	private boolean mRetransmitting = false;
	
	private final int ONE_MILLISECOND = 1;
	private final int MILLISECONDS_PER_SECOND = 1000;
	
	/**
	 * Modulus for the sent, received and acknowledged byte counters, which are kept in the range 0
	 * to 2^30 across long sessions.
	 */
	private final int WrapAround = 1073741824;  // 2^30
	private final int SOCKET_ERROR = -1;
	
	/**
	 * The constructor only names the thread; initializeSettings must be called before start, or
	 * run dereferences null fields.
	 */
	public ReconnectReadThread() throws IOException {
		super("ReconnectReadThread");
	}
	
	/**
	 * Opens a fresh selector on every call, because run closes the previous one when a session
	 * ends. Any existing ReconnectState keeps its counters and buffered bytes and gets only the
	 * new settings, so a reconnect can resend what was not acknowledged.
	 */
	public void initializeSettings(SocketChannel reconnectChannel, 
								   IServerComm serverConnection, 
								   ReconnectSettings settings, 
								   SSLSocketChannel sslChannel,
								   SocketChannel channel) throws IOException {
		mReconnectSelector = Selector.open();
		mReconnectMsg = new ReconnectMsgRecord();
		mReconnectChannel = reconnectChannel;
		// Control messages are parsed in network byte order.
		mPacketBuffer.order(ByteOrder.BIG_ENDIAN);
		
		mServerConnection = serverConnection;
		
		if (mReconnectState == null)
			mReconnectState = new ReconnectState(settings);
		else
			mReconnectState.setReconnectSettings(settings);
		
		mRetransmitting = false;
		
		mSSLChannel = sslChannel;
		mWriteChannel = channel;
	}
	
	/**
	 * Stops this thread, optionally sending a CLOSE control message first.
	 */
	public synchronized void stopThread(boolean sendControlMsg) {
		// The CLOSE message carries data 0. A failed send is ignored and the state still becomes
		// SHUTTINGDOWN, which makes ProcessApplicationRecv return -1 and stops a buffer-full wait
		// in ProcessApplicationSend.
		if (sendControlMsg) {
			ReconnectMsgRecord msg = new ReconnectMsgRecord();
			msg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
			msg.SetType(ReconnectMsgRecord.MsgRecordType.CLOSE);
			msg.SetData(0);
			int count = sendReconnectControlMsg(msg.PrepareBufferForSocket());
			if (count == SOCKET_ERROR) {
		        // Don't do anything ... Close the socket if it hasn't already been closed.  Exit the thread.
			}  
			mReconnectState.m_ReconnectState = ReconnectStateEnum.SHUTTINGDOWN;
		}
		
		// Set the flag that will cause the thread to exit
		mStopThread = true;
		
		// Breaks the select(100) call so the inner loop sees mStopThread at once instead of after
		// the timeout.
		mReconnectSelector.wakeup();
		
		// sleep for a short time to give the thread a chance to exit
		try { sleep(50); } catch(Exception e) { e.printStackTrace(); }
	}
	 
	/**
	 * The outer loop runs only in STARTUP, RECONNECT_TRANSITION or DISCONNECTED. When the inner
	 * receive loop ends in CONNECTED or SHUTTINGDOWN, the thread exits. In DISCONNECTED it polls
	 * every 125 ms until initializeSettings supplies a connected channel and a new open selector.
	 */
	public void run() {

		ComponentState.trace1 ("Start ReconnectReadThread", 3840);

		while (mStopThread == false &&
				(mReconnectState.m_ReconnectState == ReconnectStateEnum.STARTUP
				 || mReconnectState.m_ReconnectState == ReconnectStateEnum.RECONNECT_TRANSITION
				 || mReconnectState.m_ReconnectState == ReconnectStateEnum.DISCONNECTED)){

			// Both must hold: after a session ends the selector is closed and the channel is null
			// until new ones are supplied.
			boolean isOpen = mReconnectSelector.isOpen();
			boolean isConnected = mReconnectChannel != null && mReconnectChannel.isConnected();
			ComponentState.trace1 ("ReconnectReadThread outer loop isopen=" + (isOpen ? "true" : "false") +
					" is connected=" + (isConnected ? "true" : "false"), 3840);
	
			try {
				if (isOpen == true && isConnected == true) {
				
					// A channel must be non-blocking before it can be registered with a selector.
					mReconnectChannel.configureBlocking(false);
					mReconnectChannel.register(mReconnectSelector, SelectionKey.OP_READ);
					
					// Send a first connect or reconnect message
					ReconnectMsgRecord msg = new ReconnectMsgRecord();
					msg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
					msg.SetReservedByte((byte)0);
					msg.SetReservedShort((short)0);
		
					// STARTUP sends FIRST_CONNECT with data 0. Any other state sends RECONNECT
					// with the bytes received so far, so the peer knows where to resume; for
					// example, after 5000 received bytes the data field is 5000.
					if (mReconnectState.m_ReconnectState == ReconnectStateEnum.STARTUP) {
						msg.SetType(ReconnectMsgRecord.MsgRecordType.FIRST_CONNECT);
						msg.SetData(0);
						ComponentState.trace1("ReconnectReadThread prepare to send FIRST_CONNECT message", 3840);
					}
					else {
						msg.SetType(ReconnectMsgRecord.MsgRecordType.RECONNECT);
						msg.SetData(mReconnectState.m_BytesRecvd);
					 	ComponentState.trace1("ReconnectReadThread prepare to send RECONNECT message bytes recvd=" + mReconnectState.m_BytesRecvd, 3840);
					}

					boolean success = (sendReconnectControlMsg(msg.PrepareBufferForSocket()) != SOCKET_ERROR);
				
					// After a reconnect the state stays RECONNECT_TRANSITION until the peer's
					// RECONNECT arrives and readRequest sets CONNECTED.
					if (success) {
						if (mReconnectState.m_ReconnectState == ReconnectStateEnum.STARTUP) {
							mReconnectState.m_ReconnectState = ReconnectStateEnum.CONNECTED;
							ComponentState.trace1("ReconnectReadThread set STATE to CONNECTED", 3840);
						}
						else {
							mReconnectState.m_ReconnectState = ReconnectStateEnum.RECONNECT_TRANSITION;
							ComponentState.trace1("ReconnectReadThread set STATE to RECONNECT_TRANSITION", 3840);
						}
					}
					else {
						// SOCKET ERROR 
						ComponentState.trace1("ReconnectReadThread SEND RECONNECT SOCKET ERROR", 3840);
					}
				
					// A failed first connect ends the thread. A failed reconnect skips the receive
					// loop, closes the channel and goes back to waiting in the outer loop.
					if (success == false && mReconnectState.m_ReconnectState == ReconnectStateEnum.STARTUP) {
						mStopThread = true;
					}
					ComponentState.trace1("ReconnectReadThread mReconnectChannel.isConnected=" + (mReconnectChannel.isConnected() ? "true" : "false"), 3840);
	
					// Time of the last heartbeat, so the first heartbeat goes out about 3 seconds
					// after the loop starts.
					long heartbeatCount = Calendar.getInstance().getTimeInMillis();
					while (success == true 
						   && mReconnectChannel.isConnected() && mStopThread == false) {
						try {
							long t1 = Calendar.getInstance().getTimeInMillis();
              				// Heartbeats are sent only in CONNECTED and at most every 3000 ms.
              				// Because select waits up to 100 ms, they go out roughly 3000 to 3100
              				// ms apart.
              				if ((t1 - heartbeatCount) > 3000 
              				   && mReconnectState.m_ReconnectState == ReconnectStateEnum.CONNECTED
              				   ) {
              					//send a heartbeat
              					//do not send a heartbeat when in the disconnected, shutting down, transition, or reconnect state
              					heartbeatCount = t1;
	              				msg = new ReconnectMsgRecord();
								msg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
								msg.SetType(ReconnectMsgRecord.MsgRecordType.HEARTBEAT);
								// A failed heartbeat marks the connection DISCONNECTED and
								// notifies the server connection; the loop keeps running until the
								// channel reports not connected.
								int count = sendReconnectControlMsg(msg.PrepareBufferForSocket());
								if (count == SOCKET_ERROR) {
									SetReconnectState(ReconnectStateEnum.DISCONNECTED);
									TraceSettings.trace1("reconnect send heartbeat: Enter DISCONNECTED state", 3840);
								}
              				}

							// readRequest closes the selector on a read error, and the break then
							// ends the receive loop.
							if (mReconnectSelector.isOpen()) {
								// The 100 ms timeout makes the loop recheck the heartbeat timer
								// and the stop flag regularly.
								int numKeys = mReconnectSelector.select(100);
								if (numKeys > 0) {
	                				// Perform the operation here rather than in a separate thread, 
									// because that's the structure of the other threads.
                         			ComponentState.trace1("ReconnectReadThread run 5",3840);
		              				TraceSettings.trace1("ReconnectReadThread calling acceptPendingRequests lport=" +
		              						mReconnectChannel.socket().getLocalPort() +
		              						" remport=" + mReconnectChannel.socket().getPort(), 3840);
									acceptPendingRequests();
								}
							}
							else {
								ComponentState.trace1("ReconnectReadThread run 2",3840);
								break;
							}
						}
						catch (IOException e) {
		 					// Errors inside the receive loop are traced and the loop goes on; an
		 					// OutOfMemoryError is also handed to AppMgr.
		 					e.printStackTrace();
						} catch (AssertionError e) {
							// Sometimes assert statements can throw AssertionError
							ComponentState.trace1 ("Caught ReconnectReadThread assertion", 3840);
							e.printStackTrace();
						} catch (OutOfMemoryError e) {
							// Not an AssertionError
							ComponentState.trace1 ("Caught OutOfMemoryError", 3840);
							e.printStackTrace();
							AppMgr.getAppMgr().handleOutOfMemoryCondition();
						}  
					}
					
					ComponentState.trace1("Reconnect Read Thread exiting reconnect socket recv loop", 3840);
					// Closing the selector and nulling the channel ends this session; until a new
					// channel is supplied, sendReconnectControlMsg returns SOCKET_ERROR.
					if (mReconnectSelector != null && mReconnectSelector.isOpen()) {
						mReconnectSelector.close();
					}
					mReconnectChannel.close();
					mReconnectChannel = null;
				}
				else {
					try {
						//sleep for a bit, because we are still waiting for something good to happen
						Thread.sleep(125);
					}
					catch(InterruptedException e) {
					}
				}
			} catch (Exception e) {
				// Failures such as registering with a closed selector are traced, and the outer
				// loop tries again.
				e.printStackTrace();
			}
		} //while
		
		ComponentState.trace1("Exiting the reconnect read thread", 3840);
	
	} //run
	
    /**
     * Closing the channel makes the receive loop's isConnected check fail. Setting DISCONNECTED
     * also calls enterDisconnectedState on the server connection.
     */
    public void SetDisconnected() {
        if (mReconnectChannel != null) {
         	if (mReconnectChannel.isOpen()) {
         		try {
         			mReconnectChannel.close();
         		}
         		catch(IOException e) {
         			// ignore
         		}
         	}
        }
        SetReconnectState(ReconnectStateEnum.DISCONNECTED);
    }

	/**
	 * Removes each selected key before handling it, because the selector never clears its selected
	 * set and would otherwise report the same key again. The selector's monitor is held while the
	 * set is walked.
	 */
	protected void acceptPendingRequests() {
		try {
			synchronized(mReconnectSelector) {
				Set<SelectionKey> keySet = mReconnectSelector.selectedKeys();
				for(SelectionKey key : keySet) {
					keySet.remove(key); // once accepted each wakeup processes
					if(key.isReadable()) {  // should only ever be read events
						readRequest(key);
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Applies an ACK or RECONNECT count, read from mReconnectMsg, that gives the peer's cumulative
	 * received bytes modulo 2^30. For example, with 1073741800 acknowledged and m_BytesSent
	 * wrapped to 50, outstanding is 50 - 1073741800 + 2^30 = 74. An ack of 30 gives delta 30 +
	 * 2^30 - 1073741800 = 54, which is accepted because 54 <= 74. It returns false for other types
	 * and for out-of-range counts.
	 */
	boolean ProcessAckMsg(ReconnectMsgRecord msg) {
		if ((msg.GetType() == ReconnectMsgRecord.MsgRecordType.ACK) || (msg.GetType() == ReconnectMsgRecord.MsgRecordType.RECONNECT)) {
			synchronized(appSendBufferProtect) {
				int deltaBytes;   //to allow for wrap around
								
				int ackedBytes = mReconnectMsg.GetData();
				if (ackedBytes < 0 || ackedBytes > WrapAround) {
					ComponentState.trace1("ReconnectReadThread ignoring acknowledgement with byte count out of range: " + ackedBytes, 3840);
					return false;
				}
				
				int outstandingBytes = mReconnectState.m_BytesSent - mReconnectState.m_BytesSentAcknowledged;
				if (outstandingBytes < 0) {
					outstandingBytes += WrapAround;
				}
				
				deltaBytes = ackedBytes;
				if (deltaBytes < mReconnectState.m_BytesSentAcknowledged) {
					deltaBytes += WrapAround;
				}
				deltaBytes = deltaBytes - mReconnectState.m_BytesSentAcknowledged;
				
				if (deltaBytes < 0 || deltaBytes > outstandingBytes) {
					ComponentState.trace1("ReconnectReadThread ignoring acknowledgement of " + deltaBytes + " bytes, only " + outstandingBytes + " bytes outstanding", 3840);
					return false;
				}
				
				// Moves the buffer start past the acknowledged bytes, using long arithmetic to
				// avoid int overflow. For example, with capacity 1000 and index 980, a delta of 54
				// gives 1034 % 1000 = 34.
				mReconnectState.m_SendBufferIndex = (int) (((long) mReconnectState.m_SendBufferIndex + deltaBytes) % mReconnectState.m_ReconnectSettings.GetSendBufferCapacity());
				// The length can go negative when the ack covers bytes not yet copied into the
				// buffer; ProcessApplicationSend then skips that many leading bytes when it copies
				// them.
				mReconnectState.m_SendBufferLength = mReconnectState.m_SendBufferLength - deltaBytes;
				mReconnectState.m_BytesSentAcknowledged = mReconnectMsg.GetData();
				if (mReconnectState.m_SendBufferLength < 0) {
					ComponentState.trace1("RARE RARE. a msg not yet buffered has already been acknowledged length=" + mReconnectState.m_SendBufferLength, 3840);
			    }
			}
			return true;
		}
		return false;
	}
	
	
	/**
	 * Reads one control message and dispatches on its type; messages with another connection ID
	 * are ignored. A negative count cancels the key and closes the selector, which ends run's
	 * receive loop.
	 */
	protected void readRequest(SelectionKey key) throws Exception {
		int count;

		count = readPacket(key);
		ComponentState.trace1("ReconnectReadThread readRequest returned " + count + " bytes", 3840);

		if (count < 0) {
        	ComponentState.trace1("Reconnect Read Thread read SOCKET_ERROR", 3840);
            key.cancel();
            mReconnectSelector.close();
            return;
		}

		if (count == RECONNECT_CONTROL_MSG_SIZE) {
			//reconnect Control Msgs should not be handled by the application recv code
			// Process the message
        	ComponentState.trace1("Recv Reconnect Msg: id:" + mReconnectMsg.GetConnectionID() + " type:" + mReconnectMsg.GetType() + " data:" + mReconnectMsg.GetData(), 3840);

			// Verify that the message is intended for this logical connection
			if (mReconnectMsg.GetConnectionID() == mReconnectState.m_ReconnectSettings.GetID()) {
				
				synchronized(appSendBufferProtect) {
		            // The whole dispatch holds appSendBufferProtect, so acks and retransmission do
		            // not interleave with another thread's buffer copy.
		            switch(mReconnectMsg.GetType()) {
		            	// FIRST_CONNECT only moves STARTUP to CONNECTED; in any other state it has
		            	// no effect.
		            	case FIRST_CONNECT:
                            if (mReconnectState.m_ReconnectState == ReconnectStateEnum.STARTUP) 
                                mReconnectState.m_ReconnectState = ReconnectStateEnum.CONNECTED;
		            		break;

		            	// Frees the bytes the peer reports as received. When the server flag is
		            	// set, it replies with its own received count. It then resends the
		            	// unacknowledged bytes and finally sets CONNECTED.
		            	case RECONNECT:
		            		ComponentState.trace1("Recv RECONNECT:begin",3840);

		            		ProcessAckMsg(mReconnectMsg);

		            		if (mReconnectState.m_I_am_Server) { 
			            		ComponentState.trace1("Recv RECONNECT: i am server",3840);

			            		// Send the number of bytes recvd so that ...
			            		ReconnectMsgRecord msgRecvdRecord = new ReconnectMsgRecord();
			            		msgRecvdRecord.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
			            		msgRecvdRecord.SetType(ReconnectMsgRecord.MsgRecordType.RECONNECT);
			            		msgRecvdRecord.SetData(mReconnectState.m_BytesRecvd);
			            		count = sendReconnectControlMsg(msgRecvdRecord.PrepareBufferForSocket());
								if (count == SOCKET_ERROR) {  // SOCKET ERROR
									// Do nothing
								}		            			
		            		}
		            		else {
		            			// client - this connect was successful
		            			// do nothing.  Server initiated this reconnect.
		            		}

                            {
	                            // Retransmit the send buffer
                            	if (mReconnectState.m_SendBufferLength > 0) {
                            		ComponentState.trace1("Recv RECONNECT:bufferlen>0",3840);
									// Set before resending so ProcessApplicationSend does not
									// count or buffer the same bytes again.
									mRetransmitting = true;   
	
		                            // All bufferd bytes will go in one big packet
	                            	int bytesToTransmit = mReconnectState.m_SendBufferLength;
									// Sized to hold every unacknowledged byte.
									ByteBuffer sendBuffer = ByteBuffer.allocateDirect(bytesToTransmit); //careful ...
									sendBuffer.clear();
	
									//put the bufferd data into the send buffer and rewind
									if ((mReconnectState.m_SendBufferIndex + mReconnectState.m_SendBufferLength) < mReconnectState.m_ReconnectSettings.GetSendBufferCapacity()) {
										sendBuffer.put(mReconnectState.m_AppSendBuffer, mReconnectState.m_SendBufferIndex, mReconnectState.m_SendBufferLength);
										sendBuffer.position(0);
										sendBuffer.limit(mReconnectState.m_SendBufferLength);
									}
									else {  //wrap around to the beginning of the send buffer to pick up all of the data
										sendBuffer.put(mReconnectState.m_AppSendBuffer, mReconnectState.m_SendBufferIndex, mReconnectState.m_ReconnectSettings.GetSendBufferCapacity() - mReconnectState.m_SendBufferIndex);
										sendBuffer.position(0);
										sendBuffer.limit(mReconnectState.m_ReconnectSettings.GetSendBufferCapacity() - mReconnectState.m_SendBufferIndex);
									}

									while (bytesToTransmit > 0) {
										ComponentState.trace1("Recv RECONNECT index=" + mReconnectState.m_SendBufferIndex + " lngth=" + mReconnectState.m_SendBufferLength + " bufRemain=" + bytesToTransmit,3840);
										
										// In retransmit mode this returns SOCKET_ERROR only when
										// both write attempts fail, and the resend stops there.
										int bytesSent = ProcessApplicationSend(sendBuffer);
										if (bytesSent == SOCKET_ERROR) {
											break;
										}
										bytesToTransmit = bytesToTransmit - bytesSent;
										if (bytesToTransmit > 0) {
											sendBuffer.clear();
											// Reloads the part that wraps to the array start. In
											// the example above, 300 - 100 gives 200 bytes from
											// slot 0.
											sendBuffer.put(mReconnectState.m_AppSendBuffer, 0, mReconnectState.m_SendBufferLength - bytesSent);
											sendBuffer.position(0);
											sendBuffer.limit(mReconnectState.m_SendBufferLength - bytesSent);
										}
									}

									//transmit any data sitting in mCurrentMsgBuffer
									if (mCurrentMsgBuffer != null) {
										ComponentState.trace1("Retransmit unbuffered message" + mCurrentMsgBuffer.remaining() + " bytes",3840);
										// The blocked sender may clear mCurrentMsgBuffer, so keep a local reference
										ByteBuffer pendingBuffer = mCurrentMsgBuffer;
										// Drains the message that was waiting for buffer space,
										// stopping on a send error.
										while (pendingBuffer.remaining() > 0) {
											count = ProcessApplicationSend(pendingBuffer);
											if (count == SOCKET_ERROR) {
												break;
											}
										}
									} else
										ComponentState.trace1("No unbuffered message to retransmit",3840);
									
									// Normal sends are counted and buffered again from here on.
									mRetransmitting = false;
                            	}
								else {
									ComponentState.trace1("Recv SendBufferLength=" + mReconnectState.m_SendBufferLength + "  nothing to retransmit)",3840);
								}
                            } // Retransmit bufferd bytes

                            // The connection is up and running.
                            ComponentState.trace1("Recv RECONNECT:set state to CONNECTED",3840);
                            // CONNECTED is set even if the resend stopped on an error.
                            mReconnectState.m_ReconnectState = ReconnectStateEnum.CONNECTED;
                            
		            		break;

		            	// Replies with the cumulative received count so the peer can free space in
		            	// its send buffer.
		            	case REQ_ACK: 
	            			// Respond with an ACK message

	            			ReconnectMsgRecord ackMsg = new ReconnectMsgRecord();
	            			ackMsg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
	            			ackMsg.SetType(ReconnectMsgRecord.MsgRecordType.ACK);
	            			ackMsg.SetData(mReconnectState.m_BytesRecvd);

	            			count = sendReconnectControlMsg(ackMsg.PrepareBufferForSocket());
	            			if (count == SOCKET_ERROR) {  // SOCKET ERROR
		            			// Do nothing
	            			}

		            		break;

		            	case ACK:
		            		ProcessAckMsg(mReconnectMsg);
							break;
							
		            	case CLOSE: 
							// A CLOSE from the peer stops this side without sending a CLOSE back.
							mReconnectState.m_ReconnectState = ReconnectStateEnum.SHUTTINGDOWN;
	            			stopThread (false);
		            		break;
		            }
				}
			}
		} //if count == RECONNECT_CONTROL_MSG_SIZE
		else {
           	ComponentState.trace1("ReconnectReadThread ERROR: readRequest returned " + count + " bytes.  It should return " + RECONNECT_CONTROL_MSG_SIZE + ".", 3840);
		}
	} //readRequest
	
	
	/**
	 * Fills mPacketBuffer with exactly 12 bytes, looping over partial or zero-byte reads on the
	 * non-blocking channel. End of stream is retried five times with 800 ms waits, and the sixth
	 * -1 throws. Any IOException sets DISCONNECTED and returns SOCKET_ERROR.
	 */
	private int readPacket(SelectionKey key) throws Exception {
		int bytesRead=0;

		assert(key!=null);
		
		SocketChannel clientSocket = (SocketChannel) key.channel();
		int iter=0;   

		try{

			mPacketBuffer.position(0);
			mPacketBuffer.limit (RECONNECT_CONTROL_MSG_SIZE);
			while ( bytesRead < mPacketBuffer.limit()) {
				int count = read(clientSocket,mPacketBuffer);
				if(count == -1) {
					ComponentState.trace1("Error reading reconnect msg", 3840);
					if (iter++ < 5) {
						// wait needs this object's monitor and releases it while waiting.
						synchronized(this) {
							wait(800);
						}
						continue;
					}
					else {
						throw new IOException("Error reading reconnect msg");
					}	
				} else {
					bytesRead += count;
				}
			}
			
			mReconnectMsg.AssignFromBuffer(mPacketBuffer);
			mPacketBuffer.flip();
            
		} catch (IOException e) {
			SetReconnectState(ReconnectStateEnum.DISCONNECTED);
         	TraceSettings.trace1("reconnect recv: Enter DISCONNECTED state", 3840);
           	TraceSettings.trace1(" err message =" + e.getMessage(), 3840);
			bytesRead = SOCKET_ERROR;
		}
		return bytesRead;
	} //readPacket

	
	private class SendBufferBlockObject {   
		public int mBytesToBuffer;
		
		public SendBufferBlockObject() {
			mBytesToBuffer = 0;
		}
		
	}

	
	/**
	 * Sends one control message on the control channel. It holds this object's monitor, so
	 * concurrent senders such as heartbeats, acks from application reads and REQ_ACKs do not
	 * interleave bytes. It returns the bytes written, or SOCKET_ERROR when the channel is null or
	 * a write throws.
	 */
	private int sendReconnectControlMsg(ByteBuffer buffer) {
		int bytesSent = 0;

		ReconnectMsgRecord msg = new ReconnectMsgRecord();     //I think I can skip this step
		msg.AssignFromBuffer(buffer);

    	ComponentState.trace1("Send Reconnect Msg type:" + msg.GetType().toString() + " id:" + msg.GetConnectionID() + " data:" + msg.GetData() + " recvAck=" + mReconnectState.m_BytesRecvdSinceLastAck, 3840);

		synchronized(this) {
			try {
				if (mReconnectChannel != null) {
					if (!mReconnectChannel.isOpen()) {
						ComponentState.trace1("mReconnectChannel.isOpen()==false", 3840);
					}
					if (!mReconnectChannel.isConnected()) {
						ComponentState.trace1("mReconnectChannel.isConnected()==false", 3840);
					}
					ComponentState.trace1("sendReconnectControlMsg " + buffer.limit() + " bytes" +
							" localport=" + mReconnectChannel.socket().getLocalPort() + " remport=" + mReconnectChannel.socket().getPort(), 3840);
					bytesSent = mReconnectChannel.write(buffer);
					
		            //wait for all bytes to be written
					int retryCount = 0;
					// A non-blocking write can write fewer bytes, even none, when the socket
					// buffer is full. It retries every 1 ms, up to 3000 times or about 3 seconds.
					while (retryCount < 3000 && bytesSent < buffer.limit()) {
						try {
							sleep(1);
						} catch (InterruptedException e) {
							break;
						}
						bytesSent += mReconnectChannel.write(buffer);
						retryCount++;
					}
	
				}
				else {
					// A critical error occurred on another thread.
					// Do nothing.  Close the socket if it hasn't already been closed.  Exit the thread.
					ComponentState.trace1("Send Reconnect Msg SOCKET_ERROR",3840);
					bytesSent = SOCKET_ERROR;
				}
			} catch (IOException e) {
				ComponentState.trace1("Send Reconnect Msg SOCKET_ERROR",3840);
				ComponentState.trace1("Send IOExeption=" + e.getMessage(), 3840);
	    		bytesSent = SOCKET_ERROR;
			}

			ComponentState.trace1("Send Reconnect Msg type:" + msg.GetType().toString() + " " + bytesSent + " bytes", 3840);
		} 

		return bytesSent;
	} 

	
	
	/**
	 * Reads application data via SSL or the plain channel. An IOException returns -2 and, in
	 * CONNECTED or RECONNECT_TRANSITION, sets DISCONNECTED. In SHUTTINGDOWN the result becomes -1.
	 */
	int ProcessApplicationRecv(SocketChannel clientSocket, ByteBuffer msgBuffer) throws IOException {
		//Blocking IO -- Hang for data
		int bytesReceived = 0;

			try {
				if(mSSLChannel != null) { // use SSL
					bytesReceived = mSSLChannel.read(clientSocket, msgBuffer);
				} else {
					bytesReceived = clientSocket.read(msgBuffer);
				}
			} catch (IOException e) {
				if (GetReconnectState() == ReconnectStateEnum.CONNECTED
					|| GetReconnectState() == ReconnectStateEnum.RECONNECT_TRANSITION) {
					SetReconnectState(ReconnectStateEnum.DISCONNECTED);
					TraceSettings.trace1("app recv: Enter DISCONNECTED state", 3840);
					TraceSettings.trace1("  err msg="+e.getMessage(),3840);
				}
				return -2;   // distinct from the -1 returned for a closed socket
			}
           	if (GetReconnectState() == ReconnectStateEnum.SHUTTINGDOWN) 
           	{
				bytesReceived = -1;
			}
			
			else {
				TraceSettings.trace1("recv msg bytesReceived="+bytesReceived+" bufferLimit="+msgBuffer.limit()+" remaining="+msgBuffer.remaining() 
						+(msgBuffer.remaining()!=0 ? " ***** make extra call for data *******" : ""), 3840);
				// Bytes are counted only once msgBuffer is filled to its limit, so a message read
				// over several calls is counted once, by its limit; buffers with a limit of 4 or
				// less are not counted.
				if (msgBuffer.remaining() == 0 && msgBuffer.limit() > 4) {
					int bytesRead = msgBuffer.limit();
					mReconnectState.m_BytesRecvd += bytesRead;
			        // For example, 1073741800 + 100 = 1073741900 exceeds 2^30 and becomes 76; a
			        // value exactly equal to 2^30 is kept.
			        if (mReconnectState.m_BytesRecvd > WrapAround) {   //Wrap around after 2^30 -1 bytes
		            	mReconnectState.m_BytesRecvd -= WrapAround;
			        }
		            mReconnectState.m_BytesRecvdSinceLastAck += bytesRead;

        			Calendar currentTime = Calendar.getInstance();
		            TraceSettings.trace1("App Recv Msg KJP1121 recvd=" + bytesRead 
		            		+ " bytes total=" + mReconnectState.m_BytesRecvd
		            		+ " sinceLastAck=" + mReconnectState.m_BytesRecvdSinceLastAck
		            		+ " at " + String.format(" %tc", currentTime), 3840);

			        // For example, with an ack size of 8192, reads of 5000 and then 4000 bytes
			        // give 9000 > 8192. An ACK carrying the total is sent and the since-last-ack
			        // count resets to 0.
			        if (mReconnectState.m_BytesRecvdSinceLastAck > mReconnectState.m_ReconnectSettings.GetRecvAckSize()) {
		            	// Send an ACK
		            	mReconnectState.m_BytesRecvdSinceLastAck = 0;

		            	ReconnectMsgRecord ackMsg = new ReconnectMsgRecord();
			            ackMsg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
			            ackMsg.SetType(ReconnectMsgRecord.MsgRecordType.ACK);
		            	ackMsg.SetData(mReconnectState.m_BytesRecvd);
		            	int count = sendReconnectControlMsg(ackMsg.PrepareBufferForSocket());
						if (count == SOCKET_ERROR) {  // SOCKET ERROR
						}
		            }
				} 
			}
		return bytesReceived;
	} //ProcessApplicationRecv


	/**
	 * Writes all of msgBuffer to the application channel, making up to two attempts 10 ms apart.
	 * On normal sends it then adds the bytes to m_BytesSent, waits while the circular buffer lacks
	 * room, and copies the bytes in for possible retransmission. It returns the byte count or
	 * SOCKET_ERROR.
	 */
	int ProcessApplicationSend(ByteBuffer msgBuffer) {
		//Blocking IO -- Hang until can send all data

		int bytesSent = 0;
		
		// Only normal sends clear the pending message; during retransmission the RECONNECT handler
		// is still draining it.
		if (!mRetransmitting)
			mCurrentMsgBuffer = null;  // This is used to retransmit messages re-buffered
		
		// Try to send the data at most twice
		boolean buffering = true;
		int attemptCount = 0;
		while (buffering && attemptCount < 2) {
			try {
				buffering = false;
				attemptCount = attemptCount + 1;
				bytesSent = 0;
				while (msgBuffer.remaining() > 0) {
					if (mRetransmitting) {
						Calendar currentTime = Calendar.getInstance();
						ComponentState.trace1("ProcessApplicationSend retransmitting " + String.format(" %tc", currentTime) 
								+ " from lport=" + mWriteChannel.socket().getLocalPort() 
								+ " to rport=" + mWriteChannel.socket().getPort(), 3840);
					}
					ComponentState.trace1("ProcessApplicationSend transmitting " + msgBuffer.get(0) + " " + msgBuffer.get(1) + " " + msgBuffer.get(2) + " " + msgBuffer.get(3), 3840);
					
					if(mSSLChannel != null) { // use SSL
						bytesSent += mSSLChannel.write(msgBuffer);
					}
					else {
						bytesSent += mWriteChannel.write(msgBuffer);
					}
					
				}
			} catch (IOException e) {
				buffering = true;
				ComponentState.trace1("ProcessApplicationSend socketError detected attempt=" + attemptCount ,3840);
				// After a failure, the whole message is counted as sent so that all of it is
				// buffered. The send is attempted at most twice.
				bytesSent = msgBuffer.limit();
				
				//sleep a bit and try again
				try { Thread.sleep(10);
				} catch (InterruptedException e1) {}
				
			}
		}
		Calendar currentTime = Calendar.getInstance();
		ComponentState.trace1("ProcessApplicationSend sent=" + bytesSent + " mRetransmitting=" + mRetransmitting + " at "
				+ String.format(" %tc", currentTime), 3840);
		
		// Retransmitted bytes were already counted and buffered, so only the write result is
		// returned.
		if (mRetransmitting) {
			if (buffering) {
				return SOCKET_ERROR;
			}
			return bytesSent;
		}

		ComponentState.trace1("ProcessApplicationSend sent=" + bytesSent + " mRetransmitting=" + mRetransmitting + " " 
						+ msgBuffer.get(0) + " " + msgBuffer.get(1) + " " + msgBuffer.get(2) + " " + msgBuffer.get(3), 3840);
		
		mReconnectState.m_BytesSent += bytesSent;
		if (mReconnectState.m_BytesSent > WrapAround) {   //Wrap around after 2^30 -1 bytes
        	mReconnectState.m_BytesSent -= WrapAround;
		}
		TraceSettings.trace1("ProcessApplicationSend KJP1122 sent=" + bytesSent + " total=" + mReconnectState.m_BytesSent, 3840);
		
		int loopCount=0;

		//handle buffering and wrapping
		while ((mReconnectState.m_SendBufferLength + bytesSent) > mReconnectState.m_ReconnectSettings.GetSendBufferCapacity()) {
			if (mCurrentMsgBuffer == null) {
				if ( mReconnectState.m_ReconnectState == ReconnectStateEnum.DISCONNECTED )
	        	TraceSettings.trace1("ReconnectReadThread: disconnect happened while buffer full.", 3840);
				
				// Exposed with position 0 and limit bytesSent, so a RECONNECT handled during the
				// wait can resend the whole message.
				mCurrentMsgBuffer = msgBuffer;
				mCurrentMsgBuffer.position(0);		
				mCurrentMsgBuffer.limit (bytesSent);
			}
			
			// No ack is requested in the middle of a reconnect or disconnect
			if (mReconnectState.m_ReconnectState != ReconnectStateEnum.DISCONNECTED
				&& mReconnectState.m_ReconnectState != ReconnectStateEnum.RECONNECT_TRANSITION
				&& loopCount%100 == 0) {
				//request an ack
				ReconnectMsgRecord reqAckMsg = new ReconnectMsgRecord();
				reqAckMsg.SetConnectionID(mReconnectState.m_ReconnectSettings.GetID());
				reqAckMsg.SetType(ReconnectMsgRecord.MsgRecordType.REQ_ACK);
				reqAckMsg.SetData(0);
				
				int count = sendReconnectControlMsg(reqAckMsg.PrepareBufferForSocket());
				if (count == SOCKET_ERROR) {   // SOCKET_ERROR
				}
			}

			//wait for space in the buffer to free up
			try { Thread.sleep(ONE_MILLISECOND);
			} catch (InterruptedException e) { TraceSettings.trace1("ReconnectReadThread: buffer full wait interuptted", 3840);
			}
			loopCount++;
			if (mReconnectState.m_ReconnectState == ReconnectStateEnum.SHUTTINGDOWN)
			{
				return SOCKET_ERROR;
			}
		} //while wrapping
	
		mCurrentMsgBuffer = null;
		
		synchronized(appSendBufferProtect)
		{
			// A negative length means that many leading bytes were already acknowledged, so
			// copying starts past them.
			int m_WriteIndex = 0;
			if (mReconnectState.m_SendBufferLength < 0)
				m_WriteIndex = -mReconnectState.m_SendBufferLength;

			int m_NextSendIndex = (mReconnectState.m_SendBufferIndex + mReconnectState.m_SendBufferLength) % mReconnectState.m_ReconnectSettings.GetSendBufferCapacity();
			// Java's % keeps the sign of the dividend, so (10 - 30) % 1000 = -20 is corrected to
			// 980.
			if (m_NextSendIndex < 0) 
				m_NextSendIndex += mReconnectState.m_ReconnectSettings.GetSendBufferCapacity();
			
			while (m_WriteIndex < bytesSent) {
			    mReconnectState.m_AppSendBuffer[m_NextSendIndex] = msgBuffer.get(m_WriteIndex);														
				m_WriteIndex++;
			    m_NextSendIndex++;
				if (m_NextSendIndex >= mReconnectState.m_ReconnectSettings.GetSendBufferCapacity() )   // handle wrapping around the end of the array
				{
					m_NextSendIndex = 0;
				}
			}
			// The full count is added, which brings a negative length back up; for example, -20 +
			// 200 = 180.
			mReconnectState.m_SendBufferLength += bytesSent;
		}
		
		TraceSettings.trace1("ProcessApplicationSend KJP1122 bufindx=" + mReconnectState.m_SendBufferIndex + 
							 " buflen=" + mReconnectState.m_SendBufferLength, 3840);
		
		return bytesSent;	
	} //ProcessApplicationSend
	


	/**
	 * Creates state with default settings when none exists yet; a later initializeSettings keeps
	 * that state and only replaces its settings.
	 */
	public ReconnectSettings GetReconnectSettings() 
	{
		if (mReconnectState == null) {
			ReconnectSettings settings = new ReconnectSettings();
			mReconnectState = new ReconnectState(settings);
		}
		return mReconnectState.m_ReconnectSettings;
	}
	
	/**
	 * Uses the same monitor as SetReconnectState and sendReconnectControlMsg.
	 */
	public ReconnectStateEnum GetReconnectState() {
		synchronized(this) {
			return mReconnectState.m_ReconnectState;
		}
	}
	
	/**
	 * Returns 0 before any state exists.
	 */
	public int GetReconnectBytesRecvd() {
		synchronized(this) {
			if (mReconnectState == null) {
				return 0;
			}
			return mReconnectState.m_BytesRecvd;
		}
	}
	
	/**
	 * Entering DISCONNECTED also notifies the server connection, while this object's monitor is
	 * held.
	 */
	public void SetReconnectState(ReconnectStateEnum state) {
		synchronized(this) {
			mReconnectState.m_ReconnectState = state;
            if (state == ReconnectStateEnum.DISCONNECTED) {
       	    	mServerConnection.enterDisconnectedState();
            }
		}
	}
	
	
	/**
	 * Connection phases checked by the loops in run and by the send and receive paths; toString
	 * returns the name given to each constant.
	 */
	public enum ReconnectStateEnum 
	{
	    /**
	     * The connection does not support automatic reconnects.
	     */
	    DISABLED ("DISABLED"),
	    
	    /**
	     * The connection has just been opened. A First Connect or Re-Connect signal is being sent.
	     */
	    STARTUP ("STARTUP"),
	    
	    /**
	     * The connection is healthy.
	     */
	    CONNECTED ("CONNECTED"),
	    
	    /**
	     * The connection is not open.
	     */
	    DISCONNECTED ("DISCONNECTED"),
	    
	    /*
	     * Connection is shutting down.
	     */
	    SHUTTINGDOWN ("SHUTTINGDOWN"),

	    /*
	     * Transition from DISCONNECTED to CONNECTED state. Data is now being retransmitted
	     */
	    RECONNECT_TRANSITION ("RECONNECT_TRANSITION");
	    
		
		private final String name;
	    private ReconnectStateEnum(String s) {
	         name = s;
	    }

	    public String toString() {
	       return this.name;
	    }
	}

	
	/**
	 * Per-connection state. The unacknowledged bytes fill m_SendBufferLength slots of
	 * m_AppSendBuffer starting at m_SendBufferIndex and wrap at the capacity the array was created
	 * with.
	 */
	private class ReconnectState {
		public ReconnectSettings m_ReconnectSettings;
		public boolean m_Enabled;
		public boolean m_I_am_Server = false;
		public ReconnectStateEnum m_ReconnectState;
		public ReconnectReadThread m_Thread = null;

		public byte[] m_AppSendBuffer = null;
		public int m_SendBufferIndex;
		public int m_SendBufferLength;
		public int m_BytesSentAcknowledged;
		/**
		 * The sent, received and acknowledged counts wrap at 2^30, so the peer's ACK and RECONNECT
		 * data is compared modulo 2^30.
		 */
		public int m_BytesSent;            // 2^30 -1 bytes
		public int m_BytesRecvd;            // 2^30 -1 bytes
		public int m_BytesRecvdSinceLastAck;
		
		public ReconnectState(ReconnectSettings settings)
		{
			
			m_ReconnectSettings = settings;
			m_Enabled = false;
			m_I_am_Server = false;
			m_ReconnectState = ReconnectStateEnum.STARTUP;
			m_Thread = null;

			m_AppSendBuffer = new byte[settings.GetSendBufferCapacity()];

			m_SendBufferIndex = 0;
			m_SendBufferLength = 0;
			m_BytesSentAcknowledged = 0;
			m_BytesSent = 0;
			m_BytesRecvd = 0;
		}

		/**
		 * Only the settings reference changes; the buffer, counters and state enum are kept.
		 */
		void setReconnectSettings(ReconnectSettings settings) {
			m_ReconnectSettings = settings;
		}
	}
	
	/**
	 * Returns -1 at end of stream, which readPacket retries a limited number of times.
	 */
	private int read(SocketChannel ch, ByteBuffer buff) throws IOException {
        return ch.read(buff);
	}

	public IServerComm getServerConnection() {
		return mServerConnection;
	}
	
/**
 * Chooses a disconnect path from the DataServerProxy mode. In statistics-portal mode it
 * disconnects by connection ID through ServerConnectionMgr. In server-admin mode it passes the
 * control channel to disconnectCommonAdmin. Otherwise it marks the processor unavailable and
 * disconnects the data proxy.
 */
private void forceCloseProcessor() {
	        

	    // Call the appropriate disconnect() method to  break the current connection.
	    // These methods will cause the system to stay disconnected.  
	    // It is no longer possible to reconnect with this processor.
	        
	    if(DataServerProxy.isStatisticsPortal()) {
	    	TraceSettings.trace1("ReconnectReadThread: forceCloseProcessor", 16777216);
			ServerConnectionMgr.disconnectServerConnection(((RemoteServerComm)getServerConnection()).getConnectionID());       				
	    } else if(DataServerProxy.isServerAdmin() || DataServerProxy.isStatisticsPortal()) {
	    	TraceSettings.trace1("ReconnectReadThread: forceCloseProcessor", 16777216);
	    	DataServerProxy.disconnectCommonAdmin(mReconnectChannel);
	    } else {
	             ComponentState.setProcessorAvailable(false);             
				 DataServerProxy.getDataProxy().disconnect(false);
	    }
	}
	

}
