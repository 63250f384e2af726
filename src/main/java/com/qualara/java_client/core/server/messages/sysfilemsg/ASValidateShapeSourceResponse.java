package com.qualara.java_client.core.server.messages.sysfilemsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ASValidateShapeSourceResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ASValidateShapeSourceResponse extends BaseDataMsg {

    public ASValidateShapeSourceResponse() {
        super();
    }

    @Override
    public String signature() {
        // This must stay the server's exact name for the message; the content is the base message
        // alone.
        return "VSerializable::ASValidateShapeSourceResponse";
    }
}
