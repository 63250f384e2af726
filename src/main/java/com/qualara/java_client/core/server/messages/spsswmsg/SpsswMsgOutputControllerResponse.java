/*
 * Holds a severity, a message, a detail and a list of output document descriptions, and serializes
 * them after the base content. writeContent writes the severity's ordinal, the two strings, the
 * list's size and then each document through that document's own writeContent, so every document
 * is a complete nested message with its own block and version. readContent mirrors this: it builds
 * a fresh list and reads one document for each counted entry.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to an OUTPUT command of the back end: the severity and text of its error (if any), what it concerned, and the output documents it lists.
 */
public class SpsswMsgOutputControllerResponse extends BaseDataMsg {

    /** How grave the answer's error is. */
    public enum OutputErrorSeverity {
        /**
         * kNoError is ordinal 0 and the default severity.
         */
        kNoError, kInformativeSeverity, kWarningSeverity, kErrorSeverity
    }

    /**
     * @param severity How grave the error is.
     * @param message The error's text.
     * @param detail What it concerned (a document's name or file).
     */
    public void initialize(OutputErrorSeverity severity, String message, String detail) {
        // Severity is stored as given; a null one fails only later, at ordinal() in writeContent.
        mSeverity = severity;
        // A null message or detail becomes an empty string, so a response built through initialize
        // never writes null text.
        mMessage = (message == null) ? "" : message;
        mDetail = (detail == null) ? "" : detail;
    }

    private OutputErrorSeverity mSeverity = OutputErrorSeverity.values()[0];
    private String mMessage = "";
    private String mDetail = "";
    private List<SpsswMsgOutputDocument> mDocList = new ArrayList<SpsswMsgOutputDocument>();

    public SpsswMsgOutputControllerResponse() {
        super();
    }

    public OutputErrorSeverity getSeverity() {
        return mSeverity;
    }

    public void setSeverity( OutputErrorSeverity value ) {
        mSeverity = value;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage( String value ) {
        mMessage = value;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail( String value ) {
        mDetail = value;
    }

    /**
     * Returns the live list, so adding to it changes what writeContent sends.
     */
    public List<SpsswMsgOutputDocument> getDocList() {
        return mDocList;
    }

    public void setDocList( List<SpsswMsgOutputDocument> value ) {
        mDocList = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgOutputControllerResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mSeverity.ordinal() );
        stream.process( mMessage );
        stream.process( mDetail );
        // The count comes before the documents so readContent knows how many nested messages to
        // read. An empty list writes 0 and nothing after it.
        stream.process( mDocList.size() );
        for ( SpsswMsgOutputDocument element : mDocList )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mSeverity = OutputErrorSeverity.values()[ stream.retrieveInt() ];
        mMessage = stream.retrieveString();
        mDetail = stream.retrieveString();
        // A new list replaces the old one, so a list passed to setDocList earlier is left
        // untouched.
        mDocList = new ArrayList<SpsswMsgOutputDocument>();
        // A count of 0 or less leaves the list empty. A count of 2 reads two documents, in order.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            SpsswMsgOutputDocument element = new SpsswMsgOutputDocument();
            element.readContent( stream );
            mDocList.add( element );
        }
        stream.endBlock();
    }
}
