/*
 * Returns a short code and a nested ForeignKeysInfo message holding the key column pairs. The
 * nested message writes its own block with version and base content, and pads missing foreign
 * names with "" so the pairs stay aligned.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The keys joining two tables, with the SQL return code.
 */
public class GetPrimeKeyResponse extends BaseDataMsg {

    private short mRetCode = 0;
    private ForeignKeysInfo mKeysInfo = new ForeignKeysInfo();

    public GetPrimeKeyResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public ForeignKeysInfo getKeysInfo() {
        return mKeysInfo;
    }

    public void setKeysInfo( ForeignKeysInfo value ) {
        mKeysInfo = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetPrimeKeyResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        // mKeysInfo must be non-null. Its block follows the return code directly.
        mKeysInfo.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        // Read into a fresh object, so a ForeignKeysInfo set earlier through setKeysInfo is left
        // unchanged.
        mKeysInfo = new ForeignKeysInfo();
        mKeysInfo.readContent( stream );
        stream.endBlock();
    }
}
