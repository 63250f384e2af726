package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::PmmlToSyntaxRequest of the server protocol: asks the server for the
 * syntax a PMML document stands for (answered by PmmlToSyntaxResponse), with or without the
 * analysis of its keywords.
 */
public class PmmlToSyntaxRequest extends BaseDataMsg {

    private String mPmml = "";
    private boolean mNoKeywordAnalysis = false;

    public PmmlToSyntaxRequest() {
        super();
    }

    /**
     * @param pmml The PMML document.
     * @param noKeywordAnalysis Whether the keywords are left unanalysed.
     */
    public void initialize( String pmml, boolean noKeywordAnalysis ) {
        // The base message is set up first, then the fields here. A null PMML is stored as empty,
        // so this method never leaves mPmml null.
        initialize();
        mPmml = (pmml == null) ? "" : pmml;
        mNoKeywordAnalysis = noKeywordAnalysis;
    }

    @Override
    public String signature() {
        return "VSerializable::PmmlToSyntaxRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        // The field order here must match readContent: the version, then the base content, then
        // the PMML text, then the flag. Moving a field breaks reading on the other side.
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.processStringUTF8( mPmml );
        stream.process( mNoKeywordAnalysis );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header is read first because it supplies the content size that bounds the block read
        // below.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // This is read after the base content and before the flag, mirroring the order in
        // writeContent.
        mPmml = stream.retrieveStringUTF8();
        mNoKeywordAnalysis = stream.retrieveBoolean();
        stream.endBlock();
    }
}
