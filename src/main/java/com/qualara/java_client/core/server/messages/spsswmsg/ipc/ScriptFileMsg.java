package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 * A script the processor asks the client to run: its file, its parameter and the Python version it needs.
 */
public class ScriptFileMsg extends IPCMessage {

    private String mFileSpec = "";
    private String mOptionalParameter = "";
    private String mOptionalPythonVer = "";

    /**
     * Reads the body from the stream.
     *
     * @param stream
     *            IPC Message Stream Object.
     * @param size
     *            incoming IPC packet size.
     */
    public ScriptFileMsg(IPCMessageStream stream, int size) {
        super(IPCMessageType.IPCMSGSCRIPTFILE, size);
        // Three length-prefixed strings come in a fixed order. Each length is clamped between zero
        // and the bytes left, and a zero byte ends a string early.
        mFileSpec = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mOptionalParameter = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
        mOptionalPythonVer = stream.retrieveString(Math.max(0, Math.min(stream.retrieveInt(), stream.limit() - stream.position())));
    }

    public String getFileSpec() {
        return mFileSpec;
    }

    public String getOptionalParameter() {
        return mOptionalParameter;
    }

    public String getOptionalPythonVer() {
        return mOptionalPythonVer;
    }

}
