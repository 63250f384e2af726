/*
 * Describes two tables for a key lookup, each by qualifier, owner name, table name and non-escaped
 * name, together with one connect string for both. Fields ending in P belong to the primary table
 * and those ending in F to the foreign one. writeContent sends the connect string, then the four P
 * strings, then the four F strings, and readContent reads them in exactly that order. All nine are
 * plain strings defaulting to "", so a lookup can be sent with parts left empty. This class does
 * not check them.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks for the keys joining a primary (P) table and a foreign (F) one.
 */
public class GetPrimeKeyRequest extends BaseDataMsg {

    /**
     * One connect string covers both tables; there is no separate one per table.
     */
    private String mStrConnect = "";
    /**
     * The P group. Its four fields are written in the order qualifier, owner, table, non-escaped
     * name.
     */
    private String mStrQualifierP = "";
    private String mStrOwnerNameP = "";
    private String mStrTableNameP = "";
    private String mStrNonEscapedNameP = "";
    /**
     * The F group mirrors the P group field for field and is written after it.
     */
    private String mStrQualifierF = "";
    private String mStrOwnerNameF = "";
    private String mStrTableNameF = "";
    private String mStrNonEscapedNameF = "";

    public GetPrimeKeyRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public String getStrQualifierP() {
        return mStrQualifierP;
    }

    public void setStrQualifierP( String value ) {
        mStrQualifierP = value;
    }

    public String getStrOwnerNameP() {
        return mStrOwnerNameP;
    }

    public void setStrOwnerNameP( String value ) {
        mStrOwnerNameP = value;
    }

    public String getStrTableNameP() {
        return mStrTableNameP;
    }

    public void setStrTableNameP( String value ) {
        mStrTableNameP = value;
    }

    public String getStrNonEscapedNameP() {
        return mStrNonEscapedNameP;
    }

    public void setStrNonEscapedNameP( String value ) {
        mStrNonEscapedNameP = value;
    }

    public String getStrQualifierF() {
        return mStrQualifierF;
    }

    public void setStrQualifierF( String value ) {
        mStrQualifierF = value;
    }

    public String getStrOwnerNameF() {
        return mStrOwnerNameF;
    }

    public void setStrOwnerNameF( String value ) {
        mStrOwnerNameF = value;
    }

    public String getStrTableNameF() {
        return mStrTableNameF;
    }

    public void setStrTableNameF( String value ) {
        mStrTableNameF = value;
    }

    public String getStrNonEscapedNameF() {
        return mStrNonEscapedNameF;
    }

    public void setStrNonEscapedNameF( String value ) {
        mStrNonEscapedNameF = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetPrimeKeyRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Swapping the P and F groups here or in readContent would exchange the two tables on the
        // other side without any error, since all nine values are strings.
        stream.process( mStrConnect );
        stream.process( mStrQualifierP );
        stream.process( mStrOwnerNameP );
        stream.process( mStrTableNameP );
        stream.process( mStrNonEscapedNameP );
        stream.process( mStrQualifierF );
        stream.process( mStrOwnerNameF );
        stream.process( mStrTableNameF );
        stream.process( mStrNonEscapedNameF );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // The read order mirrors writeContent: connect string, then the P group, then the F group.
        mStrConnect = stream.retrieveString();
        mStrQualifierP = stream.retrieveString();
        mStrOwnerNameP = stream.retrieveString();
        mStrTableNameP = stream.retrieveString();
        mStrNonEscapedNameP = stream.retrieveString();
        mStrQualifierF = stream.retrieveString();
        mStrOwnerNameF = stream.retrieveString();
        mStrTableNameF = stream.retrieveString();
        mStrNonEscapedNameF = stream.retrieveString();
        stream.endBlock();
    }
}
