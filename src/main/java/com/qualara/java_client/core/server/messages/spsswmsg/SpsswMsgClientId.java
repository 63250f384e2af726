package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::SpsswMsgClientId of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SpsswMsgClientId extends BaseDataMsg {

    public SpsswMsgClientId() {
        super();
    }

    /**
     * Only base content is sent; a new field needs writeContent and readContent overrides.
     */
    @Override
    public String signature() {
        return "VSerializable::SpsswMsgClientId";
    }
}
