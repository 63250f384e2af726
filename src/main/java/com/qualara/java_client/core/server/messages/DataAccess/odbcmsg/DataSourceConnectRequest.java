/*
 * Carries a data source description, a connect string so far, and a list of query attributes, and
 * moves them through the data message frame. Callers fill the request through the setters or
 * addAttribute before calling writeContent. The wire order is version, base content, the
 * DataSourceInfo's own content, the connect string, an int count, and then each attribute's own
 * content. readContent replaces every field with freshly read objects in that same order, so
 * objects obtained earlier through the getters no longer reflect the message.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataAccess.DataSourceInfo;
import com.qualara.java_client.core.server.messages.DataAccess.QueryAttribute;
import java.util.Vector;

/**
 * Connects to an ODBC data source: the data source, the connect string so far, and the attributes the user gave.
 */
public class DataSourceConnectRequest extends BaseDataMsg {

    /**
     * Appends to the current list. Field initializers run before any method can be called, so the
     * list exists even though it is declared below.
     */
    public void addAttribute(QueryAttribute attribute) {
        mAttributes.add(attribute);
    }

    private DataSourceInfo mInfo = new DataSourceInfo();
    private String mStrConnect = "";
    private Vector<QueryAttribute> mAttributes = new Vector<QueryAttribute>();

    public DataSourceConnectRequest() {
        super();
    }

    public DataSourceInfo getInfo() {
        return mInfo;
    }

    public void setInfo( DataSourceInfo value ) {
        mInfo = value;
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public Vector<QueryAttribute> getAttributes() {
        return mAttributes;
    }

    public void setAttributes( Vector<QueryAttribute> value ) {
        mAttributes = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::DataSourceConnectRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // mInfo writes its own content in the middle of this block. It must not be null: after
        // setInfo(null), this call would throw NullPointerException.
        mInfo.writeContent( stream );
        stream.process( mStrConnect );
        stream.process( mAttributes.size() );
        // Each attribute writes itself right after the count, so the reader can rebuild them one
        // by one in the same order.
        for ( QueryAttribute element : mAttributes )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mInfo = new DataSourceInfo();
        mInfo.readContent( stream );
        mStrConnect = stream.retrieveString();
        mAttributes = new Vector<QueryAttribute>();
        // A count of zero or less reads no attributes.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            QueryAttribute element = new QueryAttribute();
            element.readContent( stream );
            mAttributes.add( element );
        }
        stream.endBlock();
    }
}
