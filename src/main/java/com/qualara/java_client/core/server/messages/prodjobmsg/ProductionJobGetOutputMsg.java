/*
 * Holds a request for the output file of one production job, named by user name and job id, plus
 * the output path that the reply fills in. The path is written and read like the other fields, so
 * a request goes out with an empty path unless one has been set. The job id goes as the originator
 * ordinal followed by the sequence.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks for the output file of a user's production job; the answer holds its path.
 */
public class ProductionJobGetOutputMsg extends BaseDataMsg {

    /**
     * Leaves mOuputFilepath as it is, so a reused message resends whatever path it last held.
     */
    public void setCommandData(String userName, LocallyUniqueId jobId) {
        mUserName = userName;
        mJobId = jobId;
    }

    private String mUserName = "";
    private LocallyUniqueId mJobId = new LocallyUniqueId();
    /**
     * Empty rather than null until a reply is read or setOuputFilepath is called.
     */
    private String mOuputFilepath = "";

    public ProductionJobGetOutputMsg() {
        super();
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

    public String getOuputFilepath() {
        return mOuputFilepath;
    }

    public void setOuputFilepath( String value ) {
        mOuputFilepath = value;
    }

    @Override
    public String signature() {
        return "VSerializable::ProductionJobGetOutputMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mUserName );
        stream.process( mJobId.getOriginator().ordinal() );
        stream.process( mJobId.getSequence() );
        // The path comes last on the wire, after the two job id ints.
        stream.process( mOuputFilepath );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mUserName = stream.retrieveString();
        // Left-to-right argument evaluation reads the ordinal before the sequence. An ordinal
        // outside ORIGINATOR_ID.values() throws ArrayIndexOutOfBoundsException.
        mJobId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mOuputFilepath = stream.retrieveString();
        stream.endBlock();
    }
}
