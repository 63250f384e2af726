package com.qualara.java_client.core.server.messages.utilitymsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message UtilityPackage::CompressedFileChunkMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class CompressedFileChunkMsg extends BaseDataMsg {

    public CompressedFileChunkMsg() {
        super();
    }

    @Override
    public String signature() {
        // The UtilityPackage prefix is part of the name and must match the server's exactly; no
        // extra fields.
        return "UtilityPackage::CompressedFileChunkMsg";
    }
}
