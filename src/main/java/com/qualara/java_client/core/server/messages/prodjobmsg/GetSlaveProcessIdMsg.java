/*
 * Carries one int, the slave id, inside the block framing these messages share. The same object
 * serves as the request when written and is filled from the reply by readContent.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks the batch facility for the id of the server process that runs production jobs.
 */
public class GetSlaveProcessIdMsg extends BaseDataMsg {

    /**
     * Stays 0 until setSlaveID is called or a reply is read.
     */
    private int mSlaveID = 0;

    public GetSlaveProcessIdMsg() {
        super();
    }

    public int getSlaveID() {
        return mSlaveID;
    }

    public void setSlaveID( int value ) {
        mSlaveID = value;
    }

    @Override
    public String signature() {
        return "VFramework::GetSlaveProcessIdMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        // The wire order is block start, version, base content, slave id, block end, and
        // readContent must mirror that order field for field.
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mSlaveID );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header read supplies messageContentSize(), so the block start below can only follow
        // it.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mSlaveID = stream.retrieveInt();
        stream.endBlock();
    }
}
