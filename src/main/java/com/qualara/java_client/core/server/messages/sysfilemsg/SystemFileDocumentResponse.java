package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::SystemFileDocumentResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SystemFileDocumentResponse extends BaseDataMsg {

    public SystemFileDocumentResponse() {
        super();
    }

    @Override
    public String signature() {
        // The server's message name, unchanged; no fields are serialised beyond the base message.
        return "VSerializable::SystemFileDocumentResponse";
    }
}
