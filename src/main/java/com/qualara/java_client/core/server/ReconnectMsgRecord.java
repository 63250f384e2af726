package com.qualara.java_client.core.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A control record of the reconnect protocol, 12 bytes on the wire in network byte order: the
 * connection id (4 bytes), the record type (1), a reserved byte (1), a reserved short (2) and the
 * record's data (4), such as a count of bytes received or acknowledged.
 */
public class ReconnectMsgRecord {

    /** The size of a record on the wire. */
    public static final int RECORD_SIZE = 12;

    /** The kinds of records. */
    public enum MsgRecordType {
        /**
         * Each code is the byte that goes at offset 4 of the record.
         */
        UNKNOWN(0), FIRST_CONNECT(1), RECONNECT(2), ACK(3), REQ_ACK(4), HEARTBEAT(5), CLOSE(6);

        private final byte mCode;

        MsgRecordType(int code) {
            mCode = (byte) code;
        }

        public byte getCode() {
            return mCode;
        }

        /**
         * A code not in this list reads as UNKNOWN, which is written back as 0.
         */
        static MsgRecordType fromCode(byte code) {
            for (MsgRecordType t : values())
                if (t.mCode == code)
                    return t;
            return UNKNOWN;
        }
    }

    private int mConnectionID = 0;
    private MsgRecordType mType = MsgRecordType.UNKNOWN;
    private byte mReservedByte = 0;
    private short mReservedShort = 0;
    private int mData = 0;

    public int GetConnectionID() {
        return mConnectionID;
    }

    public void SetConnectionID(int id) {
        mConnectionID = id;
    }

    public MsgRecordType GetType() {
        return mType;
    }

    public void SetType(MsgRecordType type) {
        mType = type;
    }

    public void SetReservedByte(byte value) {
        mReservedByte = value;
    }

    public void SetReservedShort(short value) {
        mReservedShort = value;
    }

    public int GetData() {
        return mData;
    }

    public void SetData(int data) {
        mData = data;
    }

    /**
     * Reads the record from the first 12 bytes of the buffer (by index; the buffer's position
     * stays).
     */
    public void AssignFromBuffer(ByteBuffer buffer) {
        // Save the caller's byte order and restore it afterwards; the reads use absolute offsets
        // 0, 4, 5, 6 and 8, so the position never moves.
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // The buffer must hold at least 12 bytes from index 0, or these gets throw
        // IndexOutOfBoundsException.
        mConnectionID = buffer.getInt(0);
        mType = MsgRecordType.fromCode(buffer.get(4));
        mReservedByte = buffer.get(5);
        mReservedShort = buffer.getShort(6);
        mData = buffer.getInt(8);
        buffer.order(order);
    }

    /**
     * The record's 12 bytes in a buffer ready to be written (position 0, limit 12).
     */
    public ByteBuffer PrepareBufferForSocket() {
        // Fields go in the wire order: id, type, reserved byte, reserved short, data, 12 bytes in
        // all.
        ByteBuffer buffer = ByteBuffer.allocateDirect(RECORD_SIZE).order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(mConnectionID).put(mType.getCode()).put(mReservedByte).putShort(mReservedShort).putInt(mData);
        // The flip sets position 0 and limit 12, so writing the buffer sends exactly one record.
        buffer.flip();
        return buffer;
    }
}
