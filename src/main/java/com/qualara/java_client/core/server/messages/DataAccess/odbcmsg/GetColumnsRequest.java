/*
 * Names a table by connect string, qualifier, owner name, table name and non-escaped name, plus a
 * flag, and moves these six values through the data message frame. Every field has a getter and a
 * setter and defaults to "" or false, so an unset field still writes. writeContent and readContent
 * handle the strings in the same order and the flag last. Reordering one method without the other
 * shifts every later value on the reading side.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Asks for the columns of a table.
 */
public class GetColumnsRequest extends BaseDataMsg {

    private String mStrConnect = "";
    private String mStrQualifier = "";
    private String mStrOwnerName = "";
    private String mStrTableName = "";
    /**
     * Sent as a separate string next to the table name. This class neither derives one from the
     * other nor checks either of them.
     */
    private String mStrNonEscapedName = "";
    /**
     * Written as a boolean with process and read with retrieveBoolean, after all five strings.
     */
    private boolean mUseODBC = false;

    public GetColumnsRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public String getStrQualifier() {
        return mStrQualifier;
    }

    public void setStrQualifier( String value ) {
        mStrQualifier = value;
    }

    public String getStrOwnerName() {
        return mStrOwnerName;
    }

    public void setStrOwnerName( String value ) {
        mStrOwnerName = value;
    }

    public String getStrTableName() {
        return mStrTableName;
    }

    public void setStrTableName( String value ) {
        mStrTableName = value;
    }

    public String getStrNonEscapedName() {
        return mStrNonEscapedName;
    }

    public void setStrNonEscapedName( String value ) {
        mStrNonEscapedName = value;
    }

    public boolean getUseODBC() {
        return mUseODBC;
    }

    public void setUseODBC( boolean value ) {
        mUseODBC = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetColumnsRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mStrConnect );
        stream.process( mStrQualifier );
        stream.process( mStrOwnerName );
        stream.process( mStrTableName );
        stream.process( mStrNonEscapedName );
        stream.process( mUseODBC );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header comes first, then a block bounded by messageContentSize(). Inside that block,
        // the base content precedes this class's fields.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mStrConnect = stream.retrieveString();
        mStrQualifier = stream.retrieveString();
        mStrOwnerName = stream.retrieveString();
        mStrTableName = stream.retrieveString();
        mStrNonEscapedName = stream.retrieveString();
        mUseODBC = stream.retrieveBoolean();
        stream.endBlock();
    }
}
