/*
 * Carries a syntax error as a BaseDataMsg with four values of its own: the command, the error
 * text, the syntax line and the syntax window id. writeContent emits the version, the base content
 * and then those four in that order inside one block. readContent reads the header, opens a block
 * sized by messageContentSize(), reads the base content, and then reads the four values in the
 * same order.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * A syntax error the back end found: the command, the error text, the line and the syntax window it came from.
 */
public class SpsswMsgSyntaxError extends BaseDataMsg {

    private String mCommand = "";
    private String mErrorInfo = "";
    /**
     * Both numbers stay 0 until a setter or readContent changes them, so a fresh message writes 0
     * for each.
     */
    private int mSyntaxLine = 0;
    private int mSyntaxWindowId = 0;

    public SpsswMsgSyntaxError() {
        super();
    }

    public String getCommand() {
        return mCommand;
    }

    public void setCommand( String value ) {
        mCommand = value;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo( String value ) {
        mErrorInfo = value;
    }

    public int getSyntaxLine() {
        return mSyntaxLine;
    }

    public void setSyntaxLine( int value ) {
        mSyntaxLine = value;
    }

    public int getSyntaxWindowId() {
        return mSyntaxWindowId;
    }

    public void setSyntaxWindowId( int value ) {
        mSyntaxWindowId = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgSyntaxError";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The two strings come before the two ints; readContent relies on this exact order, so a
        // change here must be made there too.
        stream.process( mCommand );
        stream.process( mErrorInfo );
        stream.process( mSyntaxLine );
        stream.process( mSyntaxWindowId );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Each value is read with the retrieve method matching the type it was written with: two
        // strings, then two ints.
        mCommand = stream.retrieveString();
        mErrorInfo = stream.retrieveString();
        mSyntaxLine = stream.retrieveInt();
        mSyntaxWindowId = stream.retrieveInt();
        stream.endBlock();
    }
}
