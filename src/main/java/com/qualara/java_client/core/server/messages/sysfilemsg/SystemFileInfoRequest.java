package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::SystemFileInfoRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SystemFileInfoRequest extends BaseDataMsg {

    public SystemFileInfoRequest() {
        super();
    }

    @Override
    public String signature() {
        // Keep the name exactly as the server has it; there is no content beyond the base.
        return "VSerializable::SystemFileInfoRequest";
    }
}
