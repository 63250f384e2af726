/*
 * Carries a data-access error as a resource id and a text. writeContent puts the version, the base
 * content, the id and the text inside one length-prefixed block. readContent reads them back in
 * that order, so any field change must be made in both methods.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * An error of the data access: the message's resource id and its text.
 */
public class DACErrorResponse extends BaseDataMsg {

    private int mResourceId = 0;
    private String mTextStr = "";

    public DACErrorResponse() {
        super();
    }

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId( int value ) {
        mResourceId = value;
    }

    public String getTextStr() {
        return mTextStr;
    }

    public void setTextStr( String value ) {
        mTextStr = value;
    }

    @Override
    public String signature() {
        return "VSerializable::DACErrorResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        // The reserved long receives the byte count after it: for id 5 and text "ab" in a one-byte
        // charset, the id and text add 4 + 8 + 2 = 14 bytes to the 4-byte version and the base
        // content.
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mResourceId );
        stream.process( mTextStr );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mResourceId = stream.retrieveInt();
        mTextStr = stream.retrieveString();
        stream.endBlock();
    }
}
