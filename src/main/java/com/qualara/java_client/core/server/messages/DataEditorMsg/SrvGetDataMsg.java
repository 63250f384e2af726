/*
 * Carries the server's reply to a data request: the data set it is for, the request's time
 * counter, the row range asked for and the one actually sent, the column descriptions, and two raw
 * byte arrays of values and imputation flags. writeContent and readContent move these through one
 * block in the same order, after the base message's content. The byte arrays are handed out as
 * ByteBuffers that either share the message's arrays or wrap copies.
 */
package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.cache.CacheColumnInfo;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * The server's answer to a request for data: the data set, the request's time counter, the rows
 * asked for and the rows sent, the columns, and the values (eight bytes a number, strings in
 * eight-byte slots, row after row) with one imputation flag byte per value.
 */
public class SrvGetDataMsg extends BaseDataMsg {

    private LocallyUniqueId mDataSetId = new LocallyUniqueId();
    private int mTimeCounter = 0;
    /**
     * Both ends are included, so the default 0 to -1 holds no rows, while a range of 10 to 19
     * would hold 10.
     */
    private RowRange mRequestRange = new RowRange(0, -1);
    private RowRange mResponseRange = new RowRange(0, -1);
    private Vector<CacheColumnInfo> mColumnInfo = new Vector<CacheColumnInfo>();
    /**
     * Empty until set or read, so a fresh message writes a length of 0 and no bytes for each
     * array.
     */
    private byte[] mObs = new byte[0];
    private byte[] mFlags = new byte[0];

    public SrvGetDataMsg() {
        super();
    }

    public LocallyUniqueId getDataSetId() {
        return mDataSetId;
    }

    public void setDataSetId( LocallyUniqueId dataSetId ) {
        mDataSetId = dataSetId;
    }

    /** The time counter of the request this answers. */
    public int getTimeCounter() {
        return mTimeCounter;
    }

    public void setTimeCounter( int timeCounter ) {
        mTimeCounter = timeCounter;
    }

    public RowRange getRequestRange() {
        return mRequestRange;
    }

    public void setRequestRange( RowRange range ) {
        mRequestRange = range;
    }

    public RowRange getResponseRange() {
        return mResponseRange;
    }

    public void setResponseRange( RowRange range ) {
        mResponseRange = range;
    }

    public Vector<CacheColumnInfo> getColumnInfo() {
        return mColumnInfo;
    }

    public void setColumnInfo( Vector<CacheColumnInfo> columns ) {
        mColumnInfo = columns;
    }

    /**
     * The values.
     * @param copy Whether the buffer wraps a copy of the bytes (which the caller may keep and
     * change) rather than the message's own.
     */
    public ByteBuffer getObsBuffer( boolean copy ) {
        // Without copy the buffer shares mObs, so writes through it change the message, and a
        // later setObs is not seen by it. With copy, clone gives the caller its own array.
        // ByteBuffer.wrap starts in big-endian order at position 0.
        return ByteBuffer.wrap( copy ? mObs.clone() : mObs );
    }

    public void setObs( byte[] obs ) {
        mObs = obs;
    }

    /**
     * The imputation flags.
     * @param copy As for getObsBuffer.
     */
    public ByteBuffer getFlagBuffer( boolean copy ) {
        return ByteBuffer.wrap( copy ? mFlags.clone() : mFlags );
    }

    public void setFlags( byte[] flags ) {
        mFlags = flags;
    }

    @Override
    public String signature() {
        return "VSMessages::SrvGetDataMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mDataSetId.getOriginator().ordinal() );
        stream.process( mDataSetId.getSequence() );
        stream.process( mTimeCounter );
        stream.process( mRequestRange.getStartOfRange() );
        stream.process( mRequestRange.getEndOfRange() );
        stream.process( mResponseRange.getStartOfRange() );
        stream.process( mResponseRange.getEndOfRange() );
        stream.process( mColumnInfo.size() );
        // Each column goes out as its id's originator ordinal and sequence, then its type ordinal
        // and its string length, the order in which readContent rebuilds a CacheColumnInfo.
        for ( CacheColumnInfo column : mColumnInfo ) {
            stream.process( column.getColumnId().getOriginator().ordinal() );
            stream.process( column.getColumnId().getSequence() );
            stream.process( column.getColumnType().ordinal() );
            stream.process( column.getStringLength() );
        }
        // Each byte array is preceded by its length so that readContent knows how many bytes to
        // retrieve.
        stream.process( mObs.length );
        stream.process( mObs );
        stream.process( mFlags.length );
        stream.process( mFlags );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mDataSetId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mTimeCounter = stream.retrieveInt();
        // Arguments are evaluated left to right, so each range's start is retrieved before its
        // end, as written.
        mRequestRange = new RowRange( stream.retrieveLong(), stream.retrieveLong() );
        mResponseRange = new RowRange( stream.retrieveLong(), stream.retrieveLong() );
        mColumnInfo = new Vector<CacheColumnInfo>();
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            CacheColumnInfo column = new CacheColumnInfo();
            column.setColumnId( new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() ) );
            column.setColumnType( CacheColumnInfo.Type.values()[ stream.retrieveInt() ] );
            column.setStringLength( stream.retrieveInt() );
            mColumnInfo.add( column );
        }
        // The inner retrieveInt runs first and gives the number of bytes that retrieveBytes then
        // takes. Values come before flags, as in writeContent.
        mObs = stream.retrieveBytes( stream.retrieveInt() );
        mFlags = stream.retrieveBytes( stream.retrieveInt() );
        stream.endBlock();
    }
}
