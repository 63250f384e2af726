package com.qualara.java_client.core.server.messages;

/**
 * The message VSerializable::DACM_ServerDacRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class DACM_ServerDacRequestDataMsg extends BaseDataMsg {

    public DACM_ServerDacRequestDataMsg() {
        super();
    }

    @Override
    public String signature() {
        // This signature names the message; the class adds no fields to the base message.
        return "VSerializable::DACM_ServerDacRequest";
    }
}
