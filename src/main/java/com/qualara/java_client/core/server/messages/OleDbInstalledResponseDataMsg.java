/*
 * Carries one flag saying whether OLE DB is installed. writeContent and readContent handle the
 * base content and then the flag in the same order, each inside a block.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * Whether OLE DB is installed on the server's machine.
 */
public class OleDbInstalledResponseDataMsg extends BaseDataMsg {

    private boolean mOleDbInstalled = false;

    public OleDbInstalledResponseDataMsg() {
        super();
    }

    public boolean isOleDbInstalled() {
        return mOleDbInstalled;
    }

    public void setOleDbInstalled( boolean value ) {
        mOleDbInstalled = value;
    }

    @Override
    public String signature() {
        return "VSerializable::OleDbInstalledResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        // The message version is written first in the block, ahead of the base content and the
        // flag.
        stream.process( version );
        super.writeContent( stream );
        stream.process( mOleDbInstalled );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // The flag is read last, matching where writeContent puts it after the base content.
        mOleDbInstalled = stream.retrieveBoolean();
        stream.endBlock();
    }
}
