/*
 * Carries two strings, a connect string and a connection string, after the base block;
 * writeContent sends them in that order and readContent takes them back in the same order, so
 * swapping either sequence would exchange the two values on the other side.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Sets the OLE DB connection string of a connection.
 */
public class SetOleDbConnectionStringRequest extends BaseDataMsg {

    /**
     * Both strings start as empty strings rather than null, so a request sent before any setter is
     * called still writes two strings.
     */
    private String mStrConnect = "";
    private String mConnectionString = "";

    public SetOleDbConnectionStringRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public String getConnectionString() {
        return mConnectionString;
    }

    public void setConnectionString( String value ) {
        mConnectionString = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::SetOleDbConnectionStringRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mStrConnect );
        stream.process( mConnectionString );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // The first string read is the connect string, matching the order writeContent uses.
        mStrConnect = stream.retrieveString();
        mConnectionString = stream.retrieveString();
        stream.endBlock();
    }
}
