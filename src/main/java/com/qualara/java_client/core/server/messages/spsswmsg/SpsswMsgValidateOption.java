/*
 * Carries an option check between client and server: an option number, a challenge byte array, a
 * secret, an error code, a subcode and a response byte array. writeContent puts the version and
 * the base content into one block, then each field in order, with each byte array preceded by its
 * length. readContent reads the header, opens a block of the announced size and reads the fields
 * back in that order, using each length to know how many bytes follow.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's check of a licensed option: the option, the back end's challenge and secret, and the client's answer (the licensing library's error, subcode and response token).
 */
public class SpsswMsgValidateOption extends BaseDataMsg {

    private int mOption = 0;
    /**
     * Both arrays start empty, so an unset array is written as a length of 0 with no bytes after
     * it.
     */
    private byte[] mChallenge = new byte[0];
    private int mSecret = 0;
    private int mErrorCode = 0;
    private int mSubCode = 0;
    private byte[] mResponse = new byte[0];

    public SpsswMsgValidateOption() {
        super();
    }

    public int getOption() {
        return mOption;
    }

    public void setOption( int value ) {
        mOption = value;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes the message too;
     * setChallenge keeps the array it is given in the same way.
     */
    public byte[] getChallenge() {
        return mChallenge;
    }

    public void setChallenge( byte[] value ) {
        mChallenge = value;
    }

    public int getSecret() {
        return mSecret;
    }

    public void setSecret( int value ) {
        mSecret = value;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode( int value ) {
        mErrorCode = value;
    }

    public int getSubCode() {
        return mSubCode;
    }

    public void setSubCode( int value ) {
        mSubCode = value;
    }

    public byte[] getResponse() {
        return mResponse;
    }

    public void setResponse( byte[] value ) {
        mResponse = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgClientTaskStatus";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mOption );
        // The length goes before the bytes so the reader knows how many to take; a 3-byte
        // challenge is written as the int 3 followed by those 3 bytes.
        stream.process( mChallenge.length );
        stream.process( mChallenge );
        stream.process( mSecret );
        stream.process( mErrorCode );
        stream.process( mSubCode );
        stream.process( mResponse.length );
        stream.process( mResponse );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mOption = stream.retrieveInt();
        // The inner retrieveInt runs first and reads the length prefix, and then exactly that many
        // bytes are read as the challenge.
        mChallenge = stream.retrieveBytes( stream.retrieveInt() );
        mSecret = stream.retrieveInt();
        mErrorCode = stream.retrieveInt();
        mSubCode = stream.retrieveInt();
        mResponse = stream.retrieveBytes( stream.retrieveInt() );
        stream.endBlock();
    }
}
