package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * The processor's first form of its repository connection. The client reads nothing of its body: the factory moves past it.
 */
public class PerConnectMsg extends IPCMessage {

    /**
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public PerConnectMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSPERCONNECT, size);
    }
}
