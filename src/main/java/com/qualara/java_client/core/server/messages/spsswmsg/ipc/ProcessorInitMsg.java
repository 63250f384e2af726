package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import com.qualara.java_client.core.documents.data.dictionary.OBS;

/**
 * The processor's start values: its system-missing value.
 */
public class ProcessorInitMsg extends IPCMessage {

    private OBS mSysmis = new OBS();

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ProcessorInitMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSINI, size);
        // A single eight-byte double, read in the stream's current byte order, becomes the
        // system-missing value.
        mSysmis = new OBS(stream.retrieveDouble());
    }

    public OBS getSysmis() {
        return mSysmis;
    }

}
