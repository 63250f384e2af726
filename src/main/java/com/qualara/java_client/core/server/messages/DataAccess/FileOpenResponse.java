/*
 * Answers a file-open request with the id of the data set and an embedded error message.
 * writeContent writes the id as two numbers, the originator's ordinal and the sequence, then the
 * error's own block, all within this message's block. readContent rebuilds the id from those
 * numbers and reads a fresh error from the same stream, so the nested block layout must match on
 * both sides.
 */
package com.qualara.java_client.core.server.messages.DataAccess;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DACErrorResponse;

/**
 * The answer to opening a data file: the id of the data set made, and the error (resource id 0 for none).
 */
public class FileOpenResponse extends BaseDataMsg {

    private LocallyUniqueId mDataSetID = new LocallyUniqueId();
    private DACErrorResponse mErrorMsg = new DACErrorResponse();

    public FileOpenResponse() {
        super();
    }

    public LocallyUniqueId getDataSetID() {
        return mDataSetID;
    }

    public void setDataSetID( LocallyUniqueId value ) {
        mDataSetID = value;
    }

    public DACErrorResponse getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg( DACErrorResponse value ) {
        mErrorMsg = value;
    }

    @Override
    public String signature() {
        return "VSerializable::FileOpenResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The originator is sent as its enum ordinal, so reordering the enum's constants changes
        // what the other side decodes.
        stream.process( mDataSetID.getOriginator().ordinal() );
        stream.process( mDataSetID.getSequence() );
        // The error opens its own block inside this one; endBlock pops the innermost start, so the
        // inner length is closed before the outer.
        mErrorMsg.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Java evaluates the arguments left to right, so the originator index is read before the
        // sequence, matching the write order; an index outside the enum's range throws.
        mDataSetID = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        // A new error object replaces the old one, so references obtained earlier from getErrorMsg
        // keep the old values.
        mErrorMsg = new DACErrorResponse();
        mErrorMsg.readContent( stream );
        stream.endBlock();
    }
}
