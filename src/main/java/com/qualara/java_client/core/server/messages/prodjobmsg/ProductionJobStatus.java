/*
 * Holds the state of one production job: an id, a job name, a state and an output path. It is
 * framed like a whole message, with its own block, version and base content, which lets
 * ProductionJobGetStatusResp nest any number of them in a row. The job id goes out as two ints and
 * the state as its ordinal.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The state of one production job: its id, name, state and output path.
 */
public class ProductionJobStatus extends BaseDataMsg {

    /** The states of a job. */
    public enum JobState {
        /**
         * The ordinals are the wire values: QUEUED 0, RUNNING 1, COMPLETED 2, CANCELED 3, FAILED
         * 4. Inserting or reordering constants changes the meaning of values already in use.
         */
        QUEUED, RUNNING, COMPLETED, CANCELED, FAILED
    }

    private LocallyUniqueId mJobId = new LocallyUniqueId();
    private String mJobName = "";
    /**
     * values()[0] is QUEUED, the state a status holds before any read.
     */
    private JobState mJobState = JobState.values()[0];
    private String mOutputPath = "";

    public ProductionJobStatus() {
        super();
    }

    public LocallyUniqueId getJobId() {
        return mJobId;
    }

    public void setJobId( LocallyUniqueId value ) {
        mJobId = value;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName( String value ) {
        mJobName = value;
    }

    public JobState getJobState() {
        return mJobState;
    }

    public void setJobState( JobState value ) {
        mJobState = value;
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public void setOutputPath( String value ) {
        mOutputPath = value;
    }

    @Override
    public String signature() {
        return "VSerializable::ProductionJobStatus";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mJobId.getOriginator().ordinal() );
        stream.process( mJobId.getSequence() );
        stream.process( mJobName );
        // For example, COMPLETED goes out as 2.
        stream.process( mJobState.ordinal() );
        stream.process( mOutputPath );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Left-to-right argument evaluation reads the originator ordinal before the sequence,
        // mirroring writeContent.
        mJobId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mJobName = stream.retrieveString();
        // An int outside 0 to 4 throws ArrayIndexOutOfBoundsException, and the read stops partway
        // through the block.
        mJobState = JobState.values()[ stream.retrieveInt() ];
        mOutputPath = stream.retrieveString();
        stream.endBlock();
    }
}
