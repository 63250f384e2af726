/*
 * Carries a single short return code after the base block; writeContent puts the version, the base
 * content and the code inside one block, and readContent reads the header, then the base content
 * and then the code, in that order.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The answer of the server's ODBC access: its return code.
 */
public class RemoteODBCResponse extends BaseDataMsg {

    private short mRetCode = 0;

    public RemoteODBCResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::RemoteODBCResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Read with retrieveShort to match the short that writeContent processes, so the two types
        // must stay the same.
        mRetCode = stream.retrieveShort();
        stream.endBlock();
    }
}
