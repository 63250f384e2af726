/*
 * Carries three flags and serializes them after the base content in the order exists, valid,
 * write. writeContent and readContent use the same order, and because all three are booleans,
 * reordering on one side would silently swap their meanings rather than fail.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The answer about a client file: whether it exists, is valid, and may be written.
 */
public class SpsswMsgRespClientFileSpec extends BaseDataMsg {

    /**
     * All false by default, so an unset answer reports none of the three.
     */
    private boolean mExists = false;
    private boolean mValid = false;
    private boolean mWrite = false;

    public SpsswMsgRespClientFileSpec() {
        super();
    }

    public boolean getExists() {
        return mExists;
    }

    public void setExists( boolean value ) {
        mExists = value;
    }

    public boolean getValid() {
        return mValid;
    }

    public void setValid( boolean value ) {
        mValid = value;
    }

    public boolean getWrite() {
        return mWrite;
    }

    public void setWrite( boolean value ) {
        mWrite = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgRespClientFileSpec";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // This order fixes each flag's position on the wire.
        stream.process( mExists );
        stream.process( mValid );
        stream.process( mWrite );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Retrieved in the same order they were written.
        mExists = stream.retrieveBoolean();
        mValid = stream.retrieveBoolean();
        mWrite = stream.retrieveBoolean();
        stream.endBlock();
    }
}
