package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * One message of the processor's IPC stream (carried inside a combined server message): its type
 * and the size of its body. The subclasses read the bodies of the types the client uses.
 */
public class IPCMessage {

    private final IPCMessageType mType;
    private final int mSize;

    /**
     * The size is the body length the message states. It is stored as given and not checked
     * against the data.
     */
    public IPCMessage(IPCMessageType type, int size) {
        mType = type;
        mSize = size;
    }

    public IPCMessageType getType() {
        return mType;
    }

    /** The size of the body in bytes. */
    public int getSize() {
        return mSize;
    }

    /**
     * The message's subtype: its raw type number where that carries more than the type (the
     * bagpipe messages); the type's number otherwise.
     */
    public int getSubType() {
        return mType.value();
    }
}
