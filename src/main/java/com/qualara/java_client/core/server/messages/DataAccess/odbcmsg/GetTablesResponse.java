/*
 * Carries a short return code and a nested TablesInfo list of tables between client and server;
 * writeContent and readContent handle them in the same order after the base block, so the two
 * methods must change together.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The tables of a connection, with the SQL return code.
 */
public class GetTablesResponse extends BaseDataMsg {

    private short mRetCode = 0;
    /**
     * Starts as an empty list, so a response written before any tables are set sends a table count
     * of zero.
     */
    private TablesInfo mTableInfo = new TablesInfo();

    public GetTablesResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public TablesInfo getTableInfo() {
        return mTableInfo;
    }

    public void setTableInfo( TablesInfo value ) {
        mTableInfo = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetTablesResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        mTableInfo.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        // A fresh TablesInfo replaces the old one, so a reference got earlier from getTableInfo
        // keeps the old tables.
        mTableInfo = new TablesInfo();
        mTableInfo.readContent( stream );
        stream.endBlock();
    }
}
