/*
 * Lists tables as four strings each and sends them as a nested message: writeContent puts the
 * version, the base content, the table count and then each table's four strings in one block, and
 * readContent rebuilds the list from that count. getTableCols hands out the live list, which
 * callers fill before writing.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * The tables of an ODBC data source: for each, its qualifier (catalog), owner (schema), name and
 * type (table, view ...).
 */
public class TablesInfo extends BaseDataMsg {

    /** One table. */
    public static class InternalTableInfo {
        public String mQualifier = "";
        public String mOwner = "";
        public String mName = "";
        public String mType = "";
    }

    /**
     * readContent replaces this vector with a new one, so a list got from getTableCols before a
     * read does not see the read tables.
     */
    private Vector<InternalTableInfo> mTableCols = new Vector<InternalTableInfo>();

    public TablesInfo() {
        super();
    }

    public Vector<InternalTableInfo> getTableCols() {
        return mTableCols;
    }

    @Override
    public String signature() {
        return "ODBCDac::TablesInfo";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // For example, two tables give a count of 2 followed by eight strings: qualifier, owner,
        // name and type for each table in turn.
        stream.process( mTableCols.size() );
        for ( InternalTableInfo t : mTableCols ) {
            stream.process( t.mQualifier );
            stream.process( t.mOwner );
            stream.process( t.mName );
            stream.process( t.mType );
        }
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mTableCols = new Vector<InternalTableInfo>();
        // A count of zero or below reads no tables and leaves the list empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            InternalTableInfo t = new InternalTableInfo();
            t.mQualifier = stream.retrieveString();
            t.mOwner = stream.retrieveString();
            t.mName = stream.retrieveString();
            t.mType = stream.retrieveString();
            mTableCols.add( t );
        }
        stream.endBlock();
    }
}
