/*
 * Holds a batch of changed cells for one data set, with the data set's version, the originator of
 * the change and an undo flag, and serializes them to and from the server stream. writeContent and
 * readContent walk the same field order: data set id, originator, version, undo flag, then a count
 * followed by each cell. Cells are gathered with addCellValue before writing, and reading replaces
 * them.
 */
package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.cache.CacheColumnInfo;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * Cells of a data set the client changed: the data set and its version, who changed them,
 * whether the change can be undone, and the cells.
 */
public class SetCellValuesMsg extends BaseDataMsg {

    private LocallyUniqueId mDataSetId = new LocallyUniqueId();
    private ORIGINATOR_ID mOriginator = ORIGINATOR_ID.NULL_ORIGINATOR;
    private int mDataSetVersion = 0;
    private boolean mUndoFlag = false;
    /**
     * Final and reused: readContent clears it rather than replacing it, so a reference taken from
     * getCellValues stays live across reads.
     */
    private final Vector<CellValue> mCellValues = new Vector<CellValue>();

    public SetCellValuesMsg() {
        super();
    }

    /**
     * Must not be null when the message is written, since writeContent reads its originator and
     * sequence.
     */
    public void setDataSetId( LocallyUniqueId dataSetId ) {
        mDataSetId = dataSetId;
    }

    public LocallyUniqueId getDataSetId() {
        return mDataSetId;
    }

    public void setOriginator( ORIGINATOR_ID originator ) {
        mOriginator = originator;
    }

    public ORIGINATOR_ID getOriginator() {
        return mOriginator;
    }

    public void setDataSetVersion( int version ) {
        mDataSetVersion = version;
    }

    public int getDataSetVersion() {
        return mDataSetVersion;
    }

    public void setUndoFlag( boolean undo ) {
        mUndoFlag = undo;
    }

    public boolean getUndoFlag() {
        return mUndoFlag;
    }

    public void addCellValue( CellValue value ) {
        mCellValues.add( value );
    }

    public Vector<CellValue> getCellValues() {
        return mCellValues;
    }

    @Override
    public String signature() {
        return "DEMessages::SetCellValuesMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // An id goes out as two ints, the originator's enum ordinal then the sequence, and
        // readContent rebuilds it from ORIGINATOR_ID.values() in that order.
        stream.process( mDataSetId.getOriginator().ordinal() );
        stream.process( mDataSetId.getSequence() );
        stream.process( mOriginator.ordinal() );
        stream.process( mDataSetVersion );
        stream.process( mUndoFlag );
        stream.process( mCellValues.size() );
        for ( CellValue cell : mCellValues ) {
            stream.process( cell.getRow() );
            stream.process( cell.getColumnId().getOriginator().ordinal() );
            stream.process( cell.getColumnId().getSequence() );
            stream.process( cell.getColumnType().ordinal() );
            // The column type decides the value's wire form: a String column sends the value's
            // string, and any other type sends its number. readContent makes the same choice from
            // the type it has just read, so each cell's type and value must agree.
            if ( cell.getColumnType() == CacheColumnInfo.Type.String )
                stream.process( cell.getValue().getString() );
            else
                stream.process( cell.getValue().getNum() );
        }
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Java evaluates the arguments left to right, so the originator int is retrieved before
        // the sequence, matching the write order. An ordinal outside ORIGINATOR_ID's range throws
        // ArrayIndexOutOfBoundsException.
        mDataSetId = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
        mOriginator = ORIGINATOR_ID.values()[ stream.retrieveInt() ];
        mDataSetVersion = stream.retrieveInt();
        mUndoFlag = stream.retrieveBoolean();
        mCellValues.clear();
        // A count of 0 or less adds no cells. For a count of 2 the loop reads two groups of row,
        // column originator, column sequence, type ordinal and value.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            long row = stream.retrieveLong();
            LocallyUniqueId column = new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
            CacheColumnInfo.Type type = CacheColumnInfo.Type.values()[ stream.retrieveInt() ];
            OBS value = ( type == CacheColumnInfo.Type.String ) ? new OBS( stream.retrieveString() ) : new OBS( stream.retrieveDouble() );
            mCellValues.add( new CellValue( row, column, type, value ) );
        }
        stream.endBlock();
    }
}
