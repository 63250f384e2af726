package com.qualara.java_client.core.server.messages.DataAccess;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message ODBCDac::OleDbDataSourceInfo of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class OleDbDataSourceInfo extends BaseDataMsg {

    public OleDbDataSourceInfo() {
        super();
    }

    @Override
    public String signature() {
        // This signature names the message; the class adds no fields to the base message.
        return "ODBCDac::OleDbDataSourceInfo";
    }
}
