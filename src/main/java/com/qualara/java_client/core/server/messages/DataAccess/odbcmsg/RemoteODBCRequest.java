package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message ODBCDac::RemoteODBCRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class RemoteODBCRequest extends BaseDataMsg {

    public RemoteODBCRequest() {
        super();
    }

    @Override
    public String signature() {
        // Only the signature sets this message apart from the other base messages sent here.
        return "ODBCDac::RemoteODBCRequest";
    }
}
