package com.qualara.java_client.core.server.ssl;

import com.qualara.uitools.util.TraceSettings;

import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * Connects a socket to a server and lays an SSL channel over it, on a thread of its own: the
 * socket is connected, the channel made with the given protocol and certificate, and handed to
 * the handler thread that drives its initial handshake. The caller polls the connection status,
 * then the channel's handshake.
 */
public class SSLSocketClient implements Runnable {

	private final InetSocketAddress mAddress;
	private final SSLHandlerThread mHandler;
	private final String mProtocol;
	private final int mCertificateIndex;
	private volatile SocketChannel mSocketChannel = null;
	private volatile SSLSocketChannel mSSLChannel = null;
	private volatile boolean mConnected = false;

	/**
	 * Starts connecting.
	 *
	 * @param address The server's address and port.
	 * @param handler The thread that drives the initial handshake.
	 * @param protocol The SSL protocol to use.
	 * @param certificateIndex The index of the certificate trusted.
	 */
	public SSLSocketClient(InetSocketAddress address, SSLHandlerThread handler, String protocol, int certificateIndex) {
		mAddress = address;
		mHandler = handler;
		mProtocol = protocol;
		mCertificateIndex = certificateIndex;
		// The connect runs on its own thread, so the constructor returns at once. The thread is a
		// daemon, so a connect still hanging does not keep the JVM alive at exit.
		Thread t = new Thread(this, "SSLSocketClient");
		t.setDaemon(true);
		t.start();
	}

	public void run() {
		try {
			SSLChannelFactory factory = new SSLChannelFactory(mAddress, true, mProtocol, mCertificateIndex);
			SocketChannel channel = SocketChannel.open();
			// The connect blocks while the channel is still in blocking mode. Only once it has
			// completed is the channel made non-blocking for the handler thread.
			channel.connect(mAddress);
			channel.configureBlocking(false);
			// Stored before the SSL channel is made, so that a failure in createChannel can still
			// close the socket in the catch below.
			mSocketChannel = channel;
			mSSLChannel = factory.createChannel(channel, mHandler);
			// Set last: a caller that sees true can read both channels, since all three fields are
			// volatile and written in this order.
			mConnected = true;
		} catch (Exception e) {
			// On any failure mConnected stays false, so the caller's poll never reports a
			// connection.
			TraceSettings.trace1("SSLSocketClient: connect failed with " + mProtocol + ": " + e, 15);
			if (mSocketChannel != null) {
				try {
					mSocketChannel.close();
				} catch (Exception ignore) {
				}
			}
		}
	}

	/** Whether the socket is connected and its SSL channel made. */
	public boolean getConnectionStatus() {
		return mConnected;
	}

	public SocketChannel getSocketChannel() {
		return mSocketChannel;
	}

	public SSLSocketChannel getSSLChannel() {
		return mSSLChannel;
	}
}
