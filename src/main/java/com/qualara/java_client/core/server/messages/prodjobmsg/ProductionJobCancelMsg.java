/*
 * Holds a cancel request for one production job, named by server process id, user name and job id,
 * plus an error code that the reply fills in. setCommandData fills the three request fields at
 * once. writeContent and readContent move all four fields in the same order, with the job id split
 * into two ints: the originator ordinal, then the sequence.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Cancels a user's production job; the answer holds the error code.
 */
public class ProductionJobCancelMsg extends BaseDataMsg {

    /**
     * Leaves mErrorCode untouched, so a fresh message sends 0 there.
     */
    public void setCommandData(int slaveID, String userName, LocallyUniqueId jobId) {
        mSlaveID = slaveID;
        mUserName = userName;
        mJobId = jobId;
    }

    private int mSlaveID = 0;
    private String mUserName = "";
    /**
     * The no-argument constructor gives this default id, which is sent if neither setCommandData
     * nor setJobId is called.
     */
    private LocallyUniqueId mJobId = new LocallyUniqueId();
    private int mErrorCode = 0;

    public ProductionJobCancelMsg() {
        super();
    }

    public int getSlaveID() {
        return mSlaveID;
    }

    public void setSlaveID( int value ) {
        mSlaveID = value;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName( String value ) {
        mUserName = value;
    }

    public LocallyUniqueId getJobId() {
        return mJobId;
    }

    public void setJobId( LocallyUniqueId value ) {
        mJobId = value;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode( int value ) {
        mErrorCode = value;
    }

    @Override
    public String signature() {
        return "VFramework::ProductionJobCancelMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mSlaveID );
        stream.process( mUserName );
        // The originator travels as its enum ordinal, so reordering the ORIGINATOR_ID constants
        // changes the value the server sees.
        stream.process( mJobId.getOriginator().ordinal() );
        stream.process( mJobId.getSequence() );
        stream.process( mErrorCode );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mSlaveID = stream.retrieveInt();
        mUserName = stream.retrieveString();
        // Java evaluates arguments left to right, so the originator int is read before the
        // sequence, matching the write order. An ordinal outside ORIGINATOR_ID.values() throws
        // ArrayIndexOutOfBoundsException.
        mJobId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mErrorCode = stream.retrieveInt();
        stream.endBlock();
    }
}
