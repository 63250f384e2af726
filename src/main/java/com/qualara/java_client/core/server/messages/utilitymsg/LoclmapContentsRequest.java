package com.qualara.java_client.core.server.messages.utilitymsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message UtilityPackage::LoclmapContentsRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class LoclmapContentsRequest extends BaseDataMsg {

    /**
     * The message carries no state of its own, so the base constructor is all it needs.
     */
    public LoclmapContentsRequest() {
        super();
    }

    /**
     * Must match the server's message name exactly: synchronous sends match answers by this
     * signature.
     */
    @Override
    public String signature() {
        return "UtilityPackage::LoclmapContentsRequest";
    }
}
