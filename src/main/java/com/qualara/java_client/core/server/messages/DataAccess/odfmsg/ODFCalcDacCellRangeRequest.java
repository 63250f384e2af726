package com.qualara.java_client.core.server.messages.DataAccess.odfmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ODFCalcDacCellRangeRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ODFCalcDacCellRangeRequest extends BaseDataMsg {

    public ODFCalcDacCellRangeRequest() {
        super();
    }

    @Override
    public String signature() {
        // The content is the base message's, so this name is all that identifies the message.
        return "VSerializable::ODFCalcDacCellRangeRequest";
    }
}
