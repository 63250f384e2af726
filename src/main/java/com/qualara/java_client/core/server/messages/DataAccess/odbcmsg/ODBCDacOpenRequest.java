package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ODBCDacOpenRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ODBCDacOpenRequest extends BaseDataMsg {

    public ODBCDacOpenRequest() {
        super();
    }

    @Override
    public String signature() {
        // Unlike the other messages here, this signature has the VSerializable prefix, and it is
        // kept as written.
        return "VSerializable::ODBCDacOpenRequest";
    }
}
