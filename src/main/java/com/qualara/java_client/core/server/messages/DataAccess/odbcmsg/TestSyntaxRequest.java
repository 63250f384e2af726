/*
 * Carries a connect string and a query text after the base block; writeContent and readContent
 * handle the connect string first and the query second inside one block, so both methods must keep
 * that order.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks the ODBC access to test a query on a connection.
 */
public class TestSyntaxRequest extends BaseDataMsg {

    /**
     * Both fields start as empty strings, not null, so a request sent before either setter is
     * called still writes two strings.
     */
    private String mStrConnect = "";
    private String mSyntax = "";

    public TestSyntaxRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public String getSyntax() {
        return mSyntax;
    }

    public void setSyntax( String value ) {
        mSyntax = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::TestSyntaxRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mStrConnect );
        stream.process( mSyntax );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Read in the order writeContent wrote them: connect string, then query.
        mStrConnect = stream.retrieveString();
        mSyntax = stream.retrieveString();
        stream.endBlock();
    }
}
