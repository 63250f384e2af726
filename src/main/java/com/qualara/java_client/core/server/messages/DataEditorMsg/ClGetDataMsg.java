package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * The message DEMessages::ClGetDataMsg of the server protocol: the data cache asks the data
 * editor for a page of cells (the columns by id, a range of rows) of a data set, tagged with a
 * time counter that the answer (SrvGetDataMsg) gives back, and the case sequence number the
 * cache knows.
 */
public class ClGetDataMsg extends BaseDataMsg {

    private int mTimeCounter = 0;
    private Vector<LocallyUniqueId> mColumnIds = new Vector<LocallyUniqueId>();
    /**
     * Until initialize runs, the range is 0 to -1, with its end before its start.
     */
    private RowRange mRowRange = new RowRange(0, -1);
    private LocallyUniqueId mDataSetId = new LocallyUniqueId();
    private int mCaseSequenceNumber = 0;

    public ClGetDataMsg() {
        super();
    }

    /**
     * @param timeCounter The tag the answer gives back.
     * @param columnIds The columns asked for.
     * @param rowRange The rows asked for.
     * @param dataSetId The data set.
     * @param caseSequenceNumber The case sequence number the cache knows.
     */
    public void initialize( int timeCounter, Vector<LocallyUniqueId> columnIds, RowRange rowRange,
                            LocallyUniqueId dataSetId, int caseSequenceNumber ) {
        initialize();
        mTimeCounter = timeCounter;
        // The caller's vector is held, not copied. Changing it afterwards changes which columns
        // writeContent sends.
        mColumnIds = columnIds;
        mRowRange = rowRange;
        mDataSetId = dataSetId;
        mCaseSequenceNumber = caseSequenceNumber;
    }

    @Override
    public String signature() {
        return "DEMessages::ClGetDataMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Each id goes out as two ints, originator ordinal then sequence. For example, ordinal 2
        // and sequence 7 are sent as 2, 7.
        stream.process( mDataSetId.getOriginator().ordinal() );
        stream.process( mDataSetId.getSequence() );
        stream.process( mTimeCounter );
        // The start is written before the end. readContent builds the RowRange from two longs in
        // that order.
        stream.process( mRowRange.getStartOfRange() );
        stream.process( mRowRange.getEndOfRange() );
        // The count comes before the ids, and the case sequence number comes after them.
        // readContent reads in this order.
        stream.process( mColumnIds.size() );
        for ( LocallyUniqueId id : mColumnIds ) {
            stream.process( id.getOriginator().ordinal() );
            stream.process( id.getSequence() );
        }
        stream.process( mCaseSequenceNumber );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Java evaluates arguments left to right, so the ordinal is read before the sequence. An
        // ordinal outside ORIGINATOR_ID throws ArrayIndexOutOfBoundsException.
        mDataSetId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mTimeCounter = stream.retrieveInt();
        mRowRange = new RowRange( stream.retrieveLong(), stream.retrieveLong() );
        mColumnIds = new Vector<LocallyUniqueId>();
        // A count of zero or less leaves the column list empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            mColumnIds.add( new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() ) );
        }
        mCaseSequenceNumber = stream.retrieveInt();
        stream.endBlock();
    }
}
