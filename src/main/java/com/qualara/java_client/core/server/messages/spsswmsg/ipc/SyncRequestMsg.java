package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's request to synchronize with the client. The client reads nothing of its body: the factory moves past it.
 */
public class SyncRequestMsg extends IPCMessage {

    /**
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public SyncRequestMsg(IPCMessageStream stream, int size) {
        // Nothing is consumed, so the stream position stays at the start of the body.
        super(IPCMessageType.IPCMSSYNCREQ, size);
    }
}
