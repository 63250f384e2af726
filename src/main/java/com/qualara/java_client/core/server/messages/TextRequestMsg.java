package com.qualara.java_client.core.server.messages;

/**
 * The message SpssMessages::TextRequestMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class TextRequestMsg extends BaseDataMsg {

    public TextRequestMsg() {
        super();
    }

    @Override
    public String signature() {
        // The protocol name this message is known by; it must match the server exactly.
        return "SpssMessages::TextRequestMsg";
    }
}
