/*
 * Carries the syntax text the server returns for a PMML conversion request, serialized inside a
 * sized block after the base message fields.
 */
package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::PmmlToSyntaxResponse of the server protocol: the syntax a PMML
 * document stands for, empty where the server could not convert it.
 */
public class PmmlToSyntaxResponse extends BaseDataMsg {

    /**
     * Stays empty until readContent fills it; no other member of the class sets it.
     */
    private String mSyntax = "";

    public PmmlToSyntaxResponse() {
        super();
    }

    public String getSyntax() {
        return mSyntax;
    }

    @Override
    public String signature() {
        return "VSerializable::PmmlToSyntaxResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        // The version goes first inside the block, then the base fields, then the syntax;
        // readContent reads them in the same order after readMessageHeader, so the two methods
        // must change together.
        stream.process( version );
        super.writeContent( stream );
        stream.processStringUTF8( mSyntax );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        // Limits the read to the content size taken from the header before the base fields and the
        // syntax are read.
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mSyntax = stream.retrieveStringUTF8();
        stream.endBlock();
    }
}
