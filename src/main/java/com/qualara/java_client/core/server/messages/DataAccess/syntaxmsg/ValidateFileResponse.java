package com.qualara.java_client.core.server.messages.DataAccess.syntaxmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ValidateFileResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ValidateFileResponse extends BaseDataMsg {

    public ValidateFileResponse() {
        super();
    }

    @Override
    public String signature() {
        // This name is all that tells the message from the others that carry only base content.
        return "VSerializable::ValidateFileResponse";
    }
}
