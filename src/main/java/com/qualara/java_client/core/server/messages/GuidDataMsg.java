package com.qualara.java_client.core.server.messages;

/**
 * The message VFramework::Guid of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class GuidDataMsg extends BaseDataMsg {

    public GuidDataMsg() {
        super();
    }

    @Override
    public String signature() {
        // Both sides match the message by this string, so it must stay as it is.
        return "VFramework::Guid";
    }
}
