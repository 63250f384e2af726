/*
 * Carries a single connect string in the data message frame. writeContent sends the version, the
 * base content and the string. readContent reads the header, the base content and the string back
 * within a block sized by messageContentSize().
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Connects again to the ODBC data source named by its connect string.
 */
public class DataSourceReconnectRequest extends BaseDataMsg {

    /**
     * Defaults to "", so writing before setStrConnect still sends a string instead of failing on
     * null.
     */
    private String mStrConnect = "";

    public DataSourceReconnectRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::DataSourceReconnectRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mStrConnect );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header is read before messageContentSize() is asked for the size of the block that
        // follows.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mStrConnect = stream.retrieveString();
        stream.endBlock();
    }
}
