/*
 * Carries a single XML string and serializes it after the base content. writeContent writes the
 * block, version, base content and string, and readContent reads the header, opens a block of
 * messageContentSize and retrieves them in the same order.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's request to convert a chart template: the template as XML.
 */
public class SpsswMsgQueryConvertViZTemplate extends BaseDataMsg {

    /**
     * Starts empty, so the XML is an empty string until it is set or read.
     */
    private String mTemplateXml = "";

    public SpsswMsgQueryConvertViZTemplate() {
        super();
    }

    public String getTemplateXml() {
        return mTemplateXml;
    }

    public void setTemplateXml( String value ) {
        mTemplateXml = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgQueryConvertViZTemplate";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mTemplateXml );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // The retrieved string replaces any value set before.
        mTemplateXml = stream.retrieveString();
        stream.endBlock();
    }
}
