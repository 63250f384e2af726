package com.qualara.java_client.core.server;

/**
 * The reconnection settings the server gives at logon: the connection's id, the port to
 * reconnect to, the time allowed, and the sizes of the acknowledgement and the send buffer.
 */
public class ReconnectSettings {

    /**
     * Every value is 0 until its setter is called; no setter checks the value's range.
     */
    private int mID = 0;
    private int mPortNumber = 0;
    private int mTimeOut = 0;
    private int mRecvAckSize = 0;
    private int mSendBufferCapacity = 0;

    public int GetID() {
        return mID;
    }

    public void SetID(int id) {
        mID = id;
    }

    public int GetPortNumber() {
        return mPortNumber;
    }

    public void SetPortNumber(int port) {
        mPortNumber = port;
    }

    public int GetTimeOut() {
        return mTimeOut;
    }

    public void SetTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public int GetRecvAckSize() {
        return mRecvAckSize;
    }

    public void SetRecvAckSize(int size) {
        mRecvAckSize = size;
    }

    public int GetSendBufferCapacity() {
        return mSendBufferCapacity;
    }

    public void SetSendBufferCapacity(int capacity) {
        mSendBufferCapacity = capacity;
    }
}
