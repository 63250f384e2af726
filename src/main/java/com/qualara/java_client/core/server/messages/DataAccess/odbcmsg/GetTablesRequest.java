/*
 * Carries a connect string, a flag and a list of query attributes for a table listing. Callers set
 * the fields or append attributes with addAttribute before calling writeContent. writeContent
 * sends the version, the base content, the string, the flag, an int count and each attribute's own
 * content. readContent reads them back in that order into new objects, replacing any list set
 * before.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataAccess.QueryAttribute;
import java.util.Vector;

/**
 * Asks for the tables of a connection, through ODBC or not, with the attributes the user gave.
 */
public class GetTablesRequest extends BaseDataMsg {

    /**
     * Adds to whatever list is current, including one given through setAttributes. The list is
     * initialized before any method can run, even though it is declared below.
     */
    public void addAttribute(QueryAttribute attribute) {
        mAttributes.add(attribute);
    }

    private String mStrConnect = "";
    private boolean mUseODBC = false;
    private Vector<QueryAttribute> mAttributes = new Vector<QueryAttribute>();

    public GetTablesRequest() {
        super();
    }

    public String getStrConnect() {
        return mStrConnect;
    }

    public void setStrConnect( String value ) {
        mStrConnect = value;
    }

    public boolean getUseODBC() {
        return mUseODBC;
    }

    public void setUseODBC( boolean value ) {
        mUseODBC = value;
    }

    public Vector<QueryAttribute> getAttributes() {
        return mAttributes;
    }

    public void setAttributes( Vector<QueryAttribute> value ) {
        mAttributes = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::GetTablesRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mStrConnect );
        stream.process( mUseODBC );
        // An empty list sends only the count 0. After setAttributes(null), this size() call would
        // throw.
        stream.process( mAttributes.size() );
        for ( QueryAttribute element : mAttributes )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mStrConnect = stream.retrieveString();
        mUseODBC = stream.retrieveBoolean();
        mAttributes = new Vector<QueryAttribute>();
        // A count of zero or less leaves the new list empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            QueryAttribute element = new QueryAttribute();
            element.readContent( stream );
            mAttributes.add( element );
        }
        stream.endBlock();
    }
}
