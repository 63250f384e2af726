package com.qualara.java_client.core.server.messages.fopenmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::FileOpenErrorResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class FileOpenErrorResponseMsg extends BaseDataMsg {

    public FileOpenErrorResponseMsg() {
        super();
    }

    @Override
    public String signature() {
        // The name the server uses for this message, including its namespace; a change in spelling
        // breaks matching it.
        return "VSerializable::FileOpenErrorResponse";
    }
}
