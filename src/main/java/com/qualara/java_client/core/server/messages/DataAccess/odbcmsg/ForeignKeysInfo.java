/*
 * Holds two parallel lists of column names, where index i of one pairs with index i of the other,
 * and writes them as counted pairs. writeContent takes the count from the primary list and pads
 * missing foreign names with "". readContent rebuilds both lists pair by pair, so after a read the
 * two lists are the same length. assign copies another instance's lists.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * The keys that join a primary table and a foreign one: pairs of a primary key column and the
 * foreign key column that refers to it.
 */
public class ForeignKeysInfo extends BaseDataMsg {

    private Vector<String> mPrimaryColumns = new Vector<String>();
    private Vector<String> mForeignColumns = new Vector<String>();

    public ForeignKeysInfo() {
        super();
    }

    public Vector<String> getPrimaryColumns() {
        return mPrimaryColumns;
    }

    public Vector<String> getForeignColumns() {
        return mForeignColumns;
    }

    /** Takes the other's keys in place of its own. */
    public void assign( ForeignKeysInfo other ) {
        // Makes new vectors, so later changes to either object's lists do not show in the other.
        // The strings themselves are shared.
        mPrimaryColumns = new Vector<String>( other.mPrimaryColumns );
        mForeignColumns = new Vector<String>( other.mForeignColumns );
    }

    @Override
    public String signature() {
        return "ODBCDac::ForeignKeysInfo";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The count comes from the primary list only. For example, primary [A, B] with foreign [X]
        // writes 2, then A, X, B, "". Foreign names beyond the primary count are not sent.
        stream.process( mPrimaryColumns.size() );
        for ( int i = 0; i < mPrimaryColumns.size(); i++ ) {
            stream.process( mPrimaryColumns.get( i ) );
            stream.process( i < mForeignColumns.size() ? mForeignColumns.get( i ) : "" );
        }
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mPrimaryColumns = new Vector<String>();
        mForeignColumns = new Vector<String>();
        // Each pass reads one primary name and then its foreign name. A count of zero or less
        // leaves both lists empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            mPrimaryColumns.add( stream.retrieveString() );
            mForeignColumns.add( stream.retrieveString() );
        }
        stream.endBlock();
    }
}
