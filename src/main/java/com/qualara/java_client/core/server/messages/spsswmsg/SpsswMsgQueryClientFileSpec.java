/*
 * Carries one file specification string and serializes it after the base content. writeContent and
 * readContent handle the block, the version or header, the base content and the string in matching
 * order.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's question about a file on the client's machine.
 */
public class SpsswMsgQueryClientFileSpec extends BaseDataMsg {

    /**
     * Empty until set or read, so an unset message sends an empty string.
     */
    private String mFileSpec = "";

    public SpsswMsgQueryClientFileSpec() {
        super();
    }

    public String getFileSpec() {
        return mFileSpec;
    }

    public void setFileSpec( String value ) {
        mFileSpec = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgQueryClientFileSpec";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mFileSpec );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Retrieved after the base content, at the position where writeContent put it.
        mFileSpec = stream.retrieveString();
        stream.endBlock();
    }
}
