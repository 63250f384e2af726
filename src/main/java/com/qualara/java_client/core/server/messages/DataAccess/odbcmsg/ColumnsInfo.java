/*
 * Carries a list of column records (name, short type code and int size) inside the data message
 * frame. writeContent opens a block, writes the message version and the base content, then an int
 * count, then each record's three values in order. readContent reads the header, opens a block
 * sized by messageContentSize(), and reads the same sequence back into a new list. The two methods
 * must be changed together, field by field.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * The columns of a table of an ODBC data source: for each, its name, its SQL data type and its
 * size.
 */
public class ColumnsInfo extends BaseDataMsg {

    /** One column. */
    public static class InternalColumnInfo {
        /**
         * The fields are public and start at "" and 0, so a record that was created but never
         * filled still writes without a null string.
         */
        public String mName = "";
        public short mDataType = 0;
        public int mSize = 0;
    }

    private Vector<InternalColumnInfo> mColInfos = new Vector<InternalColumnInfo>();

    public ColumnsInfo() {
        super();
    }

    /**
     * Returns the live list, not a copy. Callers add records to it directly, since the class has
     * no setter.
     */
    public Vector<InternalColumnInfo> getColInfos() {
        return mColInfos;
    }

    @Override
    public String signature() {
        return "ODBCDac::ColumnsInfo";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mColInfos.size() );
        // Two columns go out as the count 2, then name, type and size for the first, then the same
        // three for the second.
        for ( InternalColumnInfo c : mColInfos ) {
            stream.process( c.mName );
            stream.process( c.mDataType );
            stream.process( c.mSize );
        }
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // A fresh list is built on every read, so a list obtained earlier through getColInfos
        // keeps its old records.
        mColInfos = new Vector<InternalColumnInfo>();
        // A count of zero or less reads no records.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            InternalColumnInfo c = new InternalColumnInfo();
            c.mName = stream.retrieveString();
            c.mDataType = stream.retrieveShort();
            c.mSize = stream.retrieveInt();
            mColInfos.add( c );
        }
        stream.endBlock();
    }
}
