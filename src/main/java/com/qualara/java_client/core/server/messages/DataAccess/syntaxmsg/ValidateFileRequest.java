package com.qualara.java_client.core.server.messages.DataAccess.syntaxmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ValidateFileRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ValidateFileRequest extends BaseDataMsg {

    public ValidateFileRequest() {
        super();
    }

    @Override
    public String signature() {
        // The content is only the base message's, so this name alone identifies the message.
        return "VSerializable::ValidateFileRequest";
    }
}
