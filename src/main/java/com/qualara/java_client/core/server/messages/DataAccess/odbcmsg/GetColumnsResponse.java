/*
 * Pairs a short return code with a nested ColumnsInfo message and moves both through the data
 * frame. The nested message opens its own block inside this one, carrying its own version and base
 * content.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The columns of a table, with the SQL return code.
 */
public class GetColumnsResponse extends BaseDataMsg {

    private short mRetCode = 0;
    private ColumnsInfo mColumnsInfo = new ColumnsInfo();

    public GetColumnsResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public ColumnsInfo getColumnsInfo() {
        return mColumnsInfo;
    }

    public void setColumnsInfo( ColumnsInfo value ) {
        mColumnsInfo = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetColumnsResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        // mColumnsInfo must be non-null here. Its block follows the return code as one complete
        // nested unit.
        mColumnsInfo.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        // A new ColumnsInfo is read each time, replacing whatever setColumnsInfo stored.
        mColumnsInfo = new ColumnsInfo();
        mColumnsInfo.readContent( stream );
        stream.endBlock();
    }
}
