package com.qualara.java_client.core.server.messages.adminmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message admpkg::AdmNodeInfoListResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class AdmNodeInfoListResponse extends BaseDataMsg {

    public AdmNodeInfoListResponse() {
        super();
    }

    @Override
    public String signature() {
        // The name the server uses for this message; any change in spelling breaks matching it.
        return "admpkg::AdmNodeInfoListResponse";
    }
}
