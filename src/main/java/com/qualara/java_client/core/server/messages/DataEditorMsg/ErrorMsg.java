/*
 * Carries a server-reported error as an int code and a UTF-8 text, written and read after the base
 * message's content inside one block. Until readContent fills them, the code is 0 and the text is
 * empty.
 */
package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * An error the server reports about a dataset: its code and text. A fresh message wrapper holds
 * one until it is given its own message.
 */
public class ErrorMsg extends BaseDataMsg {

    private int mErrorCode = 0;
    private String mErrorText = "";

    public ErrorMsg() {
        super();
    }

    @Override
    public String signature() {
        return "DEMessages::ErrorMsg";
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorText() {
        return mErrorText;
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Code then text: readContent must retrieve them in this same order and with the UTF-8
        // string form, or the fields read back shifted.
        stream.process( mErrorCode );
        stream.processStringUTF8( mErrorText );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mErrorCode = stream.retrieveInt();
        mErrorText = stream.retrieveStringUTF8();
        stream.endBlock();
    }
}
