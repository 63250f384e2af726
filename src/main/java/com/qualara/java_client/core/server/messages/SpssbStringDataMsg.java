/*
 * Carries a batch command as three strings (command, flags, syntax), then a byte payload and an
 * error code. writeContent and readContent both handle these after the base content in one fixed
 * order, with the payload preceded by its length.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * A command for the batch (production) facility, and its answer: the output and the error code.
 */
public class SpssbStringDataMsg extends BaseDataMsg {

    /**
     * Sets only the three text fields; the data and the error code keep their current values.
     */
    public void setCommandData(String command, String flags, String syntax) {
        mCommand = command;
        mFlags = flags;
        mSyntax = syntax;
    }

    private String mCommand = "";
    private String mFlags = "";
    private String mSyntax = "";
    /**
     * This starts as an empty array rather than null, because writeContent reads its length.
     * Anything passed to setData must also be non-null.
     */
    private byte[] mData = new byte[0];
    private int mErrorCode = 0;

    public SpssbStringDataMsg() {
        super();
    }

    public String getCommand() {
        return mCommand;
    }

    public void setCommand( String value ) {
        mCommand = value;
    }

    public String getFlags() {
        return mFlags;
    }

    public void setFlags( String value ) {
        mFlags = value;
    }

    public String getSyntax() {
        return mSyntax;
    }

    public void setSyntax( String value ) {
        mSyntax = value;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this message.
     */
    public byte[] getData() {
        return mData;
    }

    public void setData( byte[] value ) {
        mData = value;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode( int value ) {
        mErrorCode = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpssbStringDataMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mCommand );
        stream.process( mFlags );
        stream.process( mSyntax );
        // The length is written before the bytes so the reader knows how many to take. For
        // example, a 3-byte payload is written as the int 3 followed by those 3 bytes.
        stream.process( mData.length );
        stream.process( mData );
        stream.process( mErrorCode );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mCommand = stream.retrieveString();
        mFlags = stream.retrieveString();
        mSyntax = stream.retrieveString();
        // The length int is read first as the argument, and then exactly that many bytes are
        // taken.
        mData = stream.retrieveBytes( stream.retrieveInt() );
        mErrorCode = stream.retrieveInt();
        stream.endBlock();
    }
}
