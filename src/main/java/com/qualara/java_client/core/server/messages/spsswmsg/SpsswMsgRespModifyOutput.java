/*
 * Carries the XML result of an output modification between client and server as a BaseDataMsg.
 * writeContent puts a version number, the base message content and then the XML into one block.
 * readContent reads the header, opens a block of the announced size, reads the base content, and
 * then reads the XML string.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The answer to an output modification request: the result as XML.
 */
public class SpsswMsgRespModifyOutput extends BaseDataMsg {

    /**
     * Defaults to an empty string, so a new message has a value to write before setDataXml is
     * called.
     */
    private String mDataXml = "";

    public SpsswMsgRespModifyOutput() {
        super();
    }

    public String getDataXml() {
        return mDataXml;
    }

    public void setDataXml( String value ) {
        mDataXml = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgRespModifyOutput";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mDataXml );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mDataXml = stream.retrieveString();
        stream.endBlock();
    }
}
