package com.qualara.java_client.core.server.messages.utilitymsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message UtilityPackage::SetupToCopyFileResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SetupToCopyFileResponse extends BaseDataMsg {

    /**
     * The message carries no state of its own, so the base constructor is all it needs.
     */
    public SetupToCopyFileResponse() {
        super();
    }

    /**
     * Must match the server's message name exactly: synchronous sends match answers by this
     * signature.
     */
    @Override
    public String signature() {
        return "UtilityPackage::SetupToCopyFileResponse";
    }
}
