package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * A synchronous call: the message called, and the signature of the message the caller waits
 * for in return. The answer comes back as a sync response carrying that message itself.
 */
public class SyncDataMsg extends BaseDataMsg {

    private IDataMsg mCallMessage = null;
    private String mTargetId = "";

    public SyncDataMsg() {
        super();
    }

    /**
     * @param callMessage The message called.
     * @param targetId The signature of the answer expected.
     */
    public void initialize( IDataMsg callMessage, String targetId ) {
        mCallMessage = callMessage;
        // A null target is stored as an empty string, so writeContent has a string to send.
        mTargetId = (targetId == null) ? "" : targetId;
    }

    public IDataMsg callMessage() {
        return mCallMessage;
    }

    public IDataMsg getCallMessage() {
        return mCallMessage;
    }

    public String targetId() {
        return mTargetId;
    }

    /** The signature of the message the caller waits for in return. */
    public String getReturnSignature() {
        return mTargetId;
    }

    @Override
    public String signature() {
        return "VFramework::VSynchronousData";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mTargetId );
        // The called message is serialized whole inside this block. It must be set by initialize
        // first, because a null message fails here.
        mCallMessage.serialize( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mTargetId = stream.retrieveString();
        // the called message is known by its signature
        mCallMessage = null;
        String name = readSignature( stream );
        IDataMsg msg = MsgSignature.getMsg( name );
        // Only base messages can read their content from this stream; for any other signature
        // callMessage() returns null.
        if ( msg instanceof BaseDataMsg ) {
            ((BaseDataMsg) msg).readContent( stream );
            mCallMessage = msg;
        }
        stream.endBlock();
    }
}
