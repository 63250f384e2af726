/*
 * Carries one error kind from a three-value enum and serializes it as an int ordinal after the
 * base content. readContent maps the int back through ErrorType.values().
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's report that an output document's password failed, or the document can't be changed.
 */
public class SpsswMsgPasswordError extends BaseDataMsg {

    /** What went wrong. */
    public enum ErrorType {
        /**
         * PASSWORD_BAD is ordinal 0 and so the default, READ_ONLY_FILE is 1 and
         * UNSUPPORTED_COMMAND is 2; inserting a constant shifts the wire values.
         */
        PASSWORD_BAD, READ_ONLY_FILE, UNSUPPORTED_COMMAND
    }

    private ErrorType mType = ErrorType.values()[0];

    public SpsswMsgPasswordError() {
        super();
    }

    public ErrorType getType() {
        return mType;
    }

    public void setType( ErrorType value ) {
        mType = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgPasswordError";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mType.ordinal() );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Any int outside 0..2 throws ArrayIndexOutOfBoundsException.
        mType = ErrorType.values()[ stream.retrieveInt() ];
        stream.endBlock();
    }
}
