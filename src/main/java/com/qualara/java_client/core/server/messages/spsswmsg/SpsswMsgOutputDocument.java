/*
 * Holds a document name, a file path, a designated flag and a two-value kind, and serializes them
 * after the base content. The controller response writes and reads each of its documents through
 * these same methods, so each instance carries its own block, version and base content inside the
 * enclosing message.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The description of an output document: its name, its file, whether it is the designated one, and its kind.
 */
public class SpsswMsgOutputDocument extends BaseDataMsg {

    /** The kinds of output documents. */
    public enum OutputDocumentType {
        /**
         * kVIEWER is ordinal 0 and the default; the kind travels as its ordinal.
         */
        kVIEWER, kDRAFT
    }

    /**
     * @param documentName The document's name.
     * @param filePath Its file; null for a document never saved.
     * @param designated Whether it is the designated document.
     * @param documentType Its kind.
     */
    public void initialize(String documentName, String filePath, boolean designated, OutputDocumentType documentType) {
        // The name is stored as given, while a null file path becomes an empty string, so a
        // document never saved is sent with "" as its file.
        mDocumentName = documentName;
        mFilePath = (filePath == null) ? "" : filePath;
        mDesignated = designated;
        mDocumentType = documentType;
    }

    /**
     * Defaults are an empty name and path, not designated, and kVIEWER.
     */
    private String mDocumentName = "";
    private String mFilePath = "";
    private boolean mDesignated = false;
    private OutputDocumentType mDocumentType = OutputDocumentType.values()[0];

    public SpsswMsgOutputDocument() {
        super();
    }

    public String getDocumentName() {
        return mDocumentName;
    }

    public void setDocumentName( String value ) {
        mDocumentName = value;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath( String value ) {
        mFilePath = value;
    }

    public boolean isDesignated() {
        return mDesignated;
    }

    public void setDesignated( boolean value ) {
        mDesignated = value;
    }

    public OutputDocumentType getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType( OutputDocumentType value ) {
        mDocumentType = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgOutputDocument";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mDocumentName );
        stream.process( mFilePath );
        // The flag is written as a boolean between the path and the kind, and readContent
        // retrieves it at that position with retrieveBoolean.
        stream.process( mDesignated );
        stream.process( mDocumentType.ordinal() );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mDocumentName = stream.retrieveString();
        mFilePath = stream.retrieveString();
        mDesignated = stream.retrieveBoolean();
        // Any ordinal other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        mDocumentType = OutputDocumentType.values()[ stream.retrieveInt() ];
        stream.endBlock();
    }
}
