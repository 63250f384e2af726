/*
 * Holds one attribute name and the user's answer to it. writeContent writes the version, the base
 * content and both strings inside one length-prefixed block. readContent reads them back in the
 * same order, so the name must stay first and the answer second on both sides.
 */
package com.qualara.java_client.core.server.messages.DataAccess;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * An attribute a data source asks for when connecting, and the user's answer.
 */
public class QueryAttribute extends BaseDataMsg {

    private String mStrAttributeName = "";
    private String mStrUserResponse = "";

    public QueryAttribute() {
        super();
    }

    public String getStrAttributeName() {
        return mStrAttributeName;
    }

    public void setStrAttributeName( String value ) {
        mStrAttributeName = value;
    }

    public String getStrUserResponse() {
        return mStrUserResponse;
    }

    public void setStrUserResponse( String value ) {
        mStrUserResponse = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::QueryAttribute";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Each string goes out as a long byte count followed by its bytes in the stream's charset;
        // a null value is written as empty.
        stream.process( mStrAttributeName );
        stream.process( mStrUserResponse );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // These reads follow writeContent's order; swapping them would put the answer into the
        // name.
        mStrAttributeName = stream.retrieveString();
        mStrUserResponse = stream.retrieveString();
        stream.endBlock();
    }
}
