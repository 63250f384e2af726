/*
 * Frames a connect string as the only field after the base content, written by writeContent and
 * read by readContent at the same position inside the block.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks for the OLE DB data sources saved for a connection.
 */
public class GetOleDbSavedDataSourcesRequest extends BaseDataMsg {

    /**
     * Starts as "". The string is passed through unchanged.
     */
    private String mStrConnect = "";

    public GetOleDbSavedDataSourcesRequest() {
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
        return "ODBCDac::GetOleDbSavedDataSourcesRequest";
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
        readMessageHeader( stream );
        // The block size comes from messageContentSize(), which is asked only after
        // readMessageHeader has run.
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mStrConnect = stream.retrieveString();
        stream.endBlock();
    }
}
