package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageFactory;

/**
 * The back end's bundle of IPC messages: its bytes hold a run of IPC messages, which the client
 * reads one after the other; the same bytes go to the output builder.
 */
public class SpsswMsgCombined extends BaseDataMsg {

    private byte[] mData = new byte[0];
    private IPCMessageFactory mFactory = null;

    public SpsswMsgCombined() {
        super();
    }

    /** The bytes of the bundled IPC messages. */
    public byte[] getData() {
        return mData;
    }

    public void setData( byte[] data ) {
        mData = data;
        // Drops the iterator so the next getNextIPCMessage starts from the first message of the
        // new bytes.
        mFactory = null;
    }

    /**
     * The next IPC message of the bundle; null after the last.
     */
    public IPCMessage getNextIPCMessage() {
        // Built on first use with the charset current at that moment. A later charset change only
        // takes effect after setData.
        if (mFactory == null)
            mFactory = new IPCMessageFactory(mData, ComponentState.getCurrentCharsetName());
        return mFactory.next();
    }

    /** Starts the reading of the IPC messages over from the first. */
    public void resetIterator() {
        // Before the first read there is no iterator to rewind, and the next read starts from the
        // first message anyway.
        if (mFactory != null)
            mFactory.resetIterator();
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgCombined";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mData.length );
        stream.process( mData );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Goes through setData so a factory left over from earlier bytes is discarded.
        setData( stream.retrieveBytes( stream.retrieveInt() ) );
        stream.endBlock();
    }
}
