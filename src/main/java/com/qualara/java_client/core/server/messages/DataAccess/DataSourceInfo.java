/*
 * Describes a data source by a name, a description and a driver flag. writeContent puts the
 * version, the base content and the three fields inside one length-prefixed block. readContent
 * reads them back in the same order, so the two methods must list the fields alike or every later
 * field is misread.
 */
package com.qualara.java_client.core.server.messages.DataAccess;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * An ODBC data source: its name, its description, and whether its driver is a native Pervasive one.
 */
public class DataSourceInfo extends BaseDataMsg {

    private String mName = "";
    private String mDescription = "";
    private boolean mIsNativePevDriver = false;

    public DataSourceInfo() {
        super();
    }

    public String getName() {
        return mName;
    }

    public void setName( String value ) {
        mName = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription( String value ) {
        mDescription = value;
    }

    public boolean getIsNativePevDriver() {
        return mIsNativePevDriver;
    }

    public void setIsNativePevDriver( boolean value ) {
        mIsNativePevDriver = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::DataSourceInfo";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        // The block's leading long is filled by endBlock with the count of bytes written after it,
        // which lets a reader size the block.
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mName );
        stream.process( mDescription );
        // The flag goes out as a single byte, 1 for true and 0 for false, after the two
        // length-prefixed strings.
        stream.process( mIsNativePevDriver );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        // The reads below must mirror writeContent's order: string, string, then the one-byte
        // flag.
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mName = stream.retrieveString();
        mDescription = stream.retrieveString();
        mIsNativePevDriver = stream.retrieveBoolean();
        stream.endBlock();
    }
}
