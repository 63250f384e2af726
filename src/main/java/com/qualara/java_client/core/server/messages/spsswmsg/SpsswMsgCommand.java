/*
 * Holds one string of command text, written and read inside the block framing these messages
 * share. Apart from the base content, that string is the only thing sent.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * A command (syntax) for the back end to run.
 */
public class SpsswMsgCommand extends BaseDataMsg {

    /**
     * Empty until set, so an unset command goes out as an empty string.
     */
    private String mStrCmd = "";

    public SpsswMsgCommand() {
        super();
    }

    public String getStrCmd() {
        return mStrCmd;
    }

    public void setStrCmd( String value ) {
        mStrCmd = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgCommand";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Written after the base content, so readContent must call super.readContent before
        // retrieving it.
        stream.process( mStrCmd );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mStrCmd = stream.retrieveString();
        stream.endBlock();
    }
}
