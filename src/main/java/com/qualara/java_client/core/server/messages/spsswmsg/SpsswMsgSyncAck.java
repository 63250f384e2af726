package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::SpsswMsgSyncAck of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SpsswMsgSyncAck extends BaseDataMsg {

    public SpsswMsgSyncAck() {
        super();
    }

    @Override
    public String signature() {
        // This name identifies the message and must stay exactly as the class comment gives it.
        return "VSerializable::SpsswMsgSyncAck";
    }
}
