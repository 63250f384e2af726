package com.qualara.java_client.core.server.messages;

/**
 * The message VSerial::VHeader of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class HeaderDataMsg extends BaseDataMsg {

    public HeaderDataMsg() {
        super();
    }

    @Override
    public String signature() {
        // This signature identifies the message on both sides, so it must not change on one side
        // only.
        return "VSerial::VHeader";
    }
}
