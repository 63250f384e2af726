/*
 * Carries a short return code and a list of OleDbDataSourceInfo entries. writeContent sends the
 * version, the base content, the code, an int count and each entry's own content. readContent
 * reads them back in that order. The layout matches the ODBC data source list response, differing
 * only in element type and signature.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataAccess.OleDbDataSourceInfo;
import java.util.Vector;

/**
 * The OLE DB data sources saved for a connection, with the SQL return code.
 */
public class GetOleDbSavedDataSourcesResponse extends BaseDataMsg {

    private short mRetCode = 0;
    /**
     * Elements write and read their own content. This class writes only the count in front of
     * them.
     */
    private Vector<OleDbDataSourceInfo> mDataSourceList = new Vector<OleDbDataSourceInfo>();

    public GetOleDbSavedDataSourcesResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public Vector<OleDbDataSourceInfo> getDataSourceList() {
        return mDataSourceList;
    }

    public void setDataSourceList( Vector<OleDbDataSourceInfo> value ) {
        mDataSourceList = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetOleDbSavedDataSourcesResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        stream.process( mDataSourceList.size() );
        for ( OleDbDataSourceInfo element : mDataSourceList )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        // Replaced by a new list on every read, so a list obtained earlier through
        // getDataSourceList keeps its old contents.
        mDataSourceList = new Vector<OleDbDataSourceInfo>();
        // A count of zero or less yields an empty list.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            OleDbDataSourceInfo element = new OleDbDataSourceInfo();
            element.readContent( stream );
            mDataSourceList.add( element );
        }
        stream.endBlock();
    }
}
