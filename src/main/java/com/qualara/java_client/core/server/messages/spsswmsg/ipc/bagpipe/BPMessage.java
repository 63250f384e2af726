package com.qualara.java_client.core.server.messages.spsswmsg.ipc.bagpipe;

import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageType;

/**
 * A bagpipe (output building) message of the processor: its raw type number (0xFF to 0x1FF) is
 * its subtype; its bytes are those the reader kept.
 */
public class BPMessage extends IPCMessage {

    private final byte[] mData;
    private final int mRawType;

    public BPMessage(byte[] data, int rawType, int size) {
        super(IPCMessageType.IPCBPOUT, size);
        // The array is kept as given, not copied, so later writes by the caller show through
        // getData().
        mData = data;
        mRawType = rawType;
    }

    public byte[] getData() {
        return mData;
    }

    /**
     * The subtype is the raw type number itself, so it lies in the same 0xFF to 0x1FF range.
     */
    @Override
    public int getSubType() {
        return mRawType;
    }
}
