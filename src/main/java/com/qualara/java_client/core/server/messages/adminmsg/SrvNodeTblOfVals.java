package com.qualara.java_client.core.server.messages.adminmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message admpkg::SrvNodeTblOfVals of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SrvNodeTblOfVals extends BaseDataMsg {

    public SrvNodeTblOfVals() {
        super();
    }

    @Override
    public String signature() {
        // The name the server uses for this message; a change in spelling breaks matching it.
        return "admpkg::SrvNodeTblOfVals";
    }
}
