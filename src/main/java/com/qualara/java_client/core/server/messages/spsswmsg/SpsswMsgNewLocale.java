/*
 * Carries four locale strings and serializes them after the base content in a fixed order:
 * language, sublanguage, region, code page. writeContent and readContent mirror each other, so a
 * field added or moved in one must be added or moved at the same place in the other.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's new locale: language, sublanguage, region and code page.
 */
public class SpsswMsgNewLocale extends BaseDataMsg {

    /**
     * All four start empty, so unset parts are sent as empty strings.
     */
    private String mLanguage = "";
    private String mSublanguage = "";
    private String mRegion = "";
    private String mCodepage = "";

    public SpsswMsgNewLocale() {
        super();
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage( String value ) {
        mLanguage = value;
    }

    public String getSublanguage() {
        return mSublanguage;
    }

    public void setSublanguage( String value ) {
        mSublanguage = value;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion( String value ) {
        mRegion = value;
    }

    public String getCodepage() {
        return mCodepage;
    }

    public void setCodepage( String value ) {
        mCodepage = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgNewLocale";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // This order is the wire order, and readContent retrieves the strings in exactly this
        // sequence. Because all four are strings, swapping two lines would swap the values on the
        // other side without raising any error.
        stream.process( mLanguage );
        stream.process( mSublanguage );
        stream.process( mRegion );
        stream.process( mCodepage );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Each retrieveString assigns to the field at the same position that writeContent used.
        mLanguage = stream.retrieveString();
        mSublanguage = stream.retrieveString();
        mRegion = stream.retrieveString();
        mCodepage = stream.retrieveString();
        stream.endBlock();
    }
}
