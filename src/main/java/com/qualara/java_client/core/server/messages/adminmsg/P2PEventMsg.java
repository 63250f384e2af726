package com.qualara.java_client.core.server.messages.adminmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VFramework::P2PEventMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class P2PEventMsg extends BaseDataMsg {

    public P2PEventMsg() {
        super();
    }

    @Override
    public String signature() {
        // The name the server uses for this message; a change in spelling breaks matching it.
        return "VFramework::P2PEventMsg";
    }
}
