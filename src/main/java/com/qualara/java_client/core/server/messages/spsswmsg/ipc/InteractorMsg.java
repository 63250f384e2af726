package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A message of the processor for the interactive output.
 */
public class InteractorMsg extends IPCMessage {

    private String mInteractorMsg = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public InteractorMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSGINTERACTOR, size);
        // The string takes the body up to the first zero byte, and the body's end is capped at the
        // buffer's limit.
        int end = Math.min(stream.position() + size, stream.limit());
        mInteractorMsg = stream.retrieveString(Math.max(0, end - stream.position()));
    }

    public String getInteractorMsg() {
        return mInteractorMsg;
    }

}
