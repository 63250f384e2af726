/*
 * Holds a checksum and a remote file path, written and read as an int followed by a string inside
 * one block. The fields start at 0 and an empty string until they are set or read.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's receipt of a chunk of a file sent to it: the checksum it computed and the path the file has on its side.
 */
public class SpsswFileTransferACKMsg extends BaseDataMsg {

    /**
     * Stored as a signed int, so a 32-bit checksum with its top bit set shows up here as a
     * negative number.
     */
    private int mCrc = 0;
    private String mRemoteFilePath = "";

    public SpsswFileTransferACKMsg() {
        super();
    }

    public int getCrc() {
        return mCrc;
    }

    public void setCrc( int value ) {
        mCrc = value;
    }

    public String getRemoteFilePath() {
        return mRemoteFilePath;
    }

    public void setRemoteFilePath( String value ) {
        mRemoteFilePath = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswFileTransferACKMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The int goes before the string, and readContent takes them in the same order.
        stream.process( mCrc );
        stream.process( mRemoteFilePath );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header comes first because it gives messageContentSize() for the block bound.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mCrc = stream.retrieveInt();
        mRemoteFilePath = stream.retrieveString();
        stream.endBlock();
    }
}
