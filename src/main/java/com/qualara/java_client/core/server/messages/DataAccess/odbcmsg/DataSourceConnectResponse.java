/*
 * Holds the answer to a connect request: a short return code, the completed connect string, a text
 * message, a list of query attributes and a capabilities object. writeContent and readContent use
 * one fixed order: version, base content, code, the two strings, the counted attributes, and the
 * capabilities last. The two methods must change together. On reading, the attribute list and the
 * capabilities object are new instances, so any objects a caller set before are replaced rather
 * than filled.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataAccess.QueryAttribute;
import java.util.Vector;

/**
 * The answer to a connection: the SQL return code, the full connect string, a message, the attributes still needed, and the driver's capabilities.
 */
public class DataSourceConnectResponse extends BaseDataMsg {

    /**
     * Starts at 0 and keeps that value until it is set or read. This class attaches no meaning to
     * particular codes.
     */
    private short mRetCode = 0;
    private String mStrConnect = "";
    private String mStrMessage = "";
    private Vector<QueryAttribute> mAttributes = new Vector<QueryAttribute>();
    private ODBCWizardCapabilities mCaps = new ODBCWizardCapabilities();

    public DataSourceConnectResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public String getStrMessage() {
        return mStrMessage;
    }

    public void setStrMessage( String value ) {
        mStrMessage = value;
    }

    public Vector<QueryAttribute> getAttributes() {
        return mAttributes;
    }

    public void setAttributes( Vector<QueryAttribute> value ) {
        mAttributes = value;
    }

    public ODBCWizardCapabilities getCaps() {
        return mCaps;
    }

    public void setCaps( ODBCWizardCapabilities value ) {
        mCaps = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::DataSourceConnectResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        stream.process( mStrConnect );
        stream.process( mStrMessage );
        // The list goes out as an int count followed by each attribute's own content. An empty
        // list sends only the count 0.
        stream.process( mAttributes.size() );
        for ( QueryAttribute element : mAttributes )
            element.writeContent( stream );
        // The capabilities object comes last and writes itself, so it must be non-null before
        // writing.
        mCaps.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        mStrConnect = stream.retrieveString();
        mStrMessage = stream.retrieveString();
        mAttributes = new Vector<QueryAttribute>();
        // A count of zero or less leaves the list empty, and reading goes straight on to the
        // capabilities.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            QueryAttribute element = new QueryAttribute();
            element.readContent( stream );
            mAttributes.add( element );
        }
        mCaps = new ODBCWizardCapabilities();
        mCaps.readContent( stream );
        stream.endBlock();
    }
}
