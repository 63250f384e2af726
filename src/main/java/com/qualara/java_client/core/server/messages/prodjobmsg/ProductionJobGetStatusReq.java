/*
 * Holds a status request that names only the user. writeContent and readContent move that single
 * string inside the block framing these messages share, after the base content.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks for the states of a user's production jobs.
 */
public class ProductionJobGetStatusReq extends BaseDataMsg {

    /**
     * Has the same effect as setUserName.
     */
    public void setCommandData(String userName) {
        mUserName = userName;
    }

    /**
     * Empty until set, in which case writeContent sends an empty string.
     */
    private String mUserName = "";

    public ProductionJobGetStatusReq() {
        super();
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName( String value ) {
        mUserName = value;
    }

    @Override
    public String signature() {
        return "VSerializable::ProductionJobGetStatusReq";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mUserName );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header comes first because it yields messageContentSize(), which bounds the block
        // below.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mUserName = stream.retrieveString();
        stream.endBlock();
    }
}
