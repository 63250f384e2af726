package com.qualara.java_client.core.server.ssl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLEngineResult.HandshakeStatus;
import javax.net.ssl.SSLException;

/**
 * A socket channel spoken through SSL: the handler thread does the initial handshake, and then
 * read and write turn the application's bytes into SSL records and back. One read of the socket
 * may bring more than one packet; hasPendingPackets tells whether decrypted or undecrypted bytes
 * are still waiting.
 */
public class SSLSocketChannel {

    private final SocketChannel mSocketChannel;
    private final SSLEngine mEngine;
    private final ByteBuffer mNetIn;
    private final ByteBuffer mNetOut;
    private final ByteBuffer mAppIn;
    private volatile boolean mHandshakeComplete = false;
    private volatile boolean mHandshakeFailed = false;

    public SSLSocketChannel(SSLHandlerThread handler, SocketChannel socketChannel, SSLEngine engine) throws SSLException {
        mSocketChannel = socketChannel;
        mEngine = engine;
        // Buffers are sized by the session: the net buffers hold one whole SSL record, the app
        // buffer its decrypted content.
        int packet = engine.getSession().getPacketBufferSize();
        int app = engine.getSession().getApplicationBufferSize();
        mNetIn = ByteBuffer.allocate(packet);
        mNetOut = ByteBuffer.allocate(packet);
        mAppIn = ByteBuffer.allocate(app);
        // Between calls, mAppIn and mNetOut stay in read mode (flipped, empty at first), while
        // mNetIn stays in write mode. Every method keeps this invariant.
        mAppIn.flip();
        mNetOut.flip();
        // The handshake is begun before registering, so the handler's first step already sees a
        // handshake status.
        mEngine.beginHandshake();
        if (handler != null)
            handler.register(this);
    }

    public SocketChannel getSocketChannel() {
        return mSocketChannel;
    }

    public boolean getInitialHandshakeComplete() {
        return mHandshakeComplete;
    }

    void setHandshakeFailed() {
        mHandshakeFailed = true;
    }

    /**
     * One step of the initial handshake, without blocking on the socket.
     * @return Whether the handshake still goes on.
     */
    synchronized boolean handshakeStep() throws IOException {
        if (mHandshakeComplete || mHandshakeFailed)
            return false;
        // While a non-blocking connect is pending, the handshake keeps waiting as long as the
        // socket is open. A closed socket ends it without marking it failed.
        if (!mSocketChannel.isConnected()) {
            return mSocketChannel.isOpen();
        }
        // The bytes left of the last record must go out before the next step produces more.
        if (!flush())
            return true;
        HandshakeStatus status = mEngine.getHandshakeStatus();
        switch (status) {
        case NEED_TASK:
            Runnable task;
            // Delegated tasks run on the handler's thread, all of them before the next step.
            while ((task = mEngine.getDelegatedTask()) != null)
                task.run();
            return true;
        case NEED_WRAP:
            // An empty source makes the engine produce handshake records only.
            wrap(ByteBuffer.allocate(0));
            return true;
        case NEED_UNWRAP:
        case NEED_UNWRAP_AGAIN:
            // End of stream during the handshake throws, and the handler then marks the channel
            // failed.
            if (mSocketChannel.read(mNetIn) < 0)
                throw new IOException("connection closed during the SSL handshake");
            unwrap();
            return true;
        default:
            // Any other status (NOT_HANDSHAKING or FINISHED) means the handshake is done.
            mHandshakeComplete = true;
            return false;
        }
    }

    /** Writes out what is left of the last SSL record; whether all of it went. */
    private boolean flush() throws IOException {
        if (mNetOut.hasRemaining())
            mSocketChannel.write(mNetOut);
        return !mNetOut.hasRemaining();
    }

    private SSLEngineResult wrap(ByteBuffer src) throws IOException {
        // Compact switches to write mode so wrap appends after unsent bytes, and flip restores
        // read mode.
        mNetOut.compact();
        SSLEngineResult result = mEngine.wrap(src, mNetOut);
        mNetOut.flip();
        // A partial write leaves bytes in mNetOut. handshakeStep and write send them before going
        // on.
        flush();
        if (result.getHandshakeStatus() == HandshakeStatus.FINISHED)
            mHandshakeComplete = true;
        return result;
    }

    /** Decrypts what it can of the bytes read into the application buffer. */
    private void unwrap() throws IOException {
        mNetIn.flip();
        // Compact keeps decrypted bytes not yet read, and unwrap appends after them.
        mAppIn.compact();
        try {
            while (mNetIn.hasRemaining()) {
                SSLEngineResult result = mEngine.unwrap(mNetIn, mAppIn);
                if (result.getHandshakeStatus() == HandshakeStatus.FINISHED)
                    mHandshakeComplete = true;
                // The loop stops on underflow (a partial record waits in mNetIn for more bytes),
                // on overflow or closure, or when the handshake needs a task or a wrap.
                if (result.getStatus() != SSLEngineResult.Status.OK || result.getHandshakeStatus() == HandshakeStatus.NEED_TASK
                        || result.getHandshakeStatus() == HandshakeStatus.NEED_WRAP)
                    break;
            }
        }
        finally {
            // The finally block restores both buffer modes even if unwrap throws.
            mAppIn.flip();
            mNetIn.compact();
        }
    }

    /**
     * Reads decrypted bytes into the buffer.
     * @return The number of bytes given; -1 at the end of the stream.
     */
    public synchronized int read(SocketChannel channel, ByteBuffer dst) throws IOException {
        if (!mAppIn.hasRemaining()) {
            int count = channel.read(mNetIn);
            // End of stream returns -1 only when nothing undecrypted is left. Leftover bytes are
            // decrypted first.
            if (count < 0 && mNetIn.position() == 0)
                return -1;
            unwrap();
        }
        // The result may be 0, not -1, when only part of a record has arrived.
        int n = Math.min(mAppIn.remaining(), dst.remaining());
        for (int i = 0; i < n; i++)
            dst.put(mAppIn.get());
        return n;
    }

    /** Whether decrypted bytes, or bytes not yet decrypted, are waiting to be read. */
    public synchronized boolean hasPendingPackets() {
        if (mAppIn.hasRemaining())
            return true;
        // Bytes are buffered but not yet decrypted, so decryption is tried now. An error counts as
        // nothing pending.
        if (mNetIn.position() > 0) {
            try {
                unwrap();
            }
            catch (IOException e) {
                return false;
            }
        }
        return mAppIn.hasRemaining();
    }

    /**
     * Encrypts and writes the buffer's bytes.
     * @return The number of the buffer's bytes written.
     */
    public synchronized int write(ByteBuffer src) throws IOException {
        int start = src.position();
        while (src.hasRemaining()) {
            SSLEngineResult result = wrap(src);
            // Each record is written out in full before the next is wrapped.
            while (mNetOut.hasRemaining())
                mSocketChannel.write(mNetOut);
            // A non-OK status such as CLOSED stops early, and the return value then counts only
            // the bytes consumed.
            if (result.getStatus() != SSLEngineResult.Status.OK)
                break;
        }
        return src.position() - start;
    }

    /** Ends the SSL session, sending its close notice; the socket itself stays for the caller. */
    public synchronized void close() {
        try {
            // The close notice is sent only over an open, connected socket. I/O errors are
            // ignored.
            mEngine.closeOutbound();
            if (mSocketChannel.isOpen() && mSocketChannel.isConnected())
                wrap(ByteBuffer.allocate(0));
        }
        catch (IOException e) {
            // the socket is going anyway
        }
    }
}
