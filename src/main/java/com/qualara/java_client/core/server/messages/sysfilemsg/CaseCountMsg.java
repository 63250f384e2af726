package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message atmsgs::CaseCountMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class CaseCountMsg extends BaseDataMsg {

    public CaseCountMsg() {
        super();
    }

    @Override
    public String signature() {
        // This name uses the atmsgs prefix, not VSerializable, and must match the server's
        // exactly.
        return "atmsgs::CaseCountMsg";
    }
}
