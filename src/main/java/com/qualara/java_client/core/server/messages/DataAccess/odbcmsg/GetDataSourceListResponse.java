/*
 * Holds a short code and a list of data source descriptions. writeContent sends the version, the
 * base content, the code, an int count and each DataSourceInfo's own content. readContent reads
 * them back in that order into a new list, creating one DataSourceInfo per counted entry and
 * letting it read its own content.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataAccess.DataSourceInfo;
import java.util.Vector;

/**
 * The ODBC data sources of the server's machine, with the SQL return code.
 */
public class GetDataSourceListResponse extends BaseDataMsg {

    private short mRetCode = 0;
    /**
     * getDataSourceList exposes the live list, and setDataSourceList replaces it outright. It must
     * be non-null when written, since its size is taken.
     */
    private Vector<DataSourceInfo> mDataSourceList = new Vector<DataSourceInfo>();

    public GetDataSourceListResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public Vector<DataSourceInfo> getDataSourceList() {
        return mDataSourceList;
    }

    public void setDataSourceList( Vector<DataSourceInfo> value ) {
        mDataSourceList = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetDataSourceListResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        stream.process( mDataSourceList.size() );
        for ( DataSourceInfo element : mDataSourceList )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        // A new list on each read, so a list obtained earlier through the getter keeps its old
        // entries.
        mDataSourceList = new Vector<DataSourceInfo>();
        // Three entries arrive as the count 3, followed by three DataSourceInfo contents read one
        // after another. A count of zero or less adds none.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            DataSourceInfo element = new DataSourceInfo();
            element.readContent( stream );
            mDataSourceList.add( element );
        }
        stream.endBlock();
    }
}
