package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * An output management (OMS) command of the processor. The client reads nothing of its body: the factory moves past it.
 */
public class OmsCmdMsg extends IPCMessage {

    /**
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public OmsCmdMsg(IPCMessageStream stream, int size) {
        // Nothing is read, so the stream position stays at the start of the body.
        super(IPCMessageType.IPCOMSSELECT, size);
    }
}
