package com.qualara.java_client.core.server.messages;

/**
 * The message SpssMessages::ReportedErrorMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ReportedErrorDataMsg extends BaseDataMsg {

    public ReportedErrorDataMsg() {
        super();
    }

    @Override
    public String signature() {
        // The protocol name this message is known by; it must match the server's spelling exactly.
        return "SpssMessages::ReportedErrorMsg";
    }
}
