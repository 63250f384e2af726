package com.qualara.java_client.core.server.messages.DataAccess;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::FileCryptOpenRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class FileCryptOpenRequest extends BaseDataMsg {

    public FileCryptOpenRequest() {
        super();
    }

    @Override
    public String signature() {
        // This signature names the message; nothing else distinguishes it from the base message.
        return "VSerializable::FileCryptOpenRequest";
    }
}
