package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A status of the running procedure: two values, the split, the message resource, the component and the module.
 */
public class StatusMsg extends IPCMessage {

    private int mValue1 = 0;
    private int mValue2 = 0;
    private int mSplitId = 0;
    private int mResourceId = 0;
    private int mComponentId = 0;
    private int mModuleId = 0;

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public StatusMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSTAT, size);
        // Six four-byte values are read in this fixed order, 24 bytes whatever the size. Changing
        // the order would shift every later field.
        mValue1 = stream.retrieveInt();
        mValue2 = stream.retrieveInt();
        mSplitId = stream.retrieveInt();
        mResourceId = stream.retrieveInt();
        mComponentId = stream.retrieveInt();
        mModuleId = stream.retrieveInt();
    }

    public int getValue1() {
        return mValue1;
    }

    public int getValue2() {
        return mValue2;
    }

    public int getSplitId() {
        return mSplitId;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public int getComponentId() {
        return mComponentId;
    }

    public int getModuleId() {
        return mModuleId;
    }

}
