package com.qualara.java_client.core.server.messages.DataAccess.odfmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ODFCalcDacCellRangeResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ODFCalcDacCellRangeResponse extends BaseDataMsg {

    public ODFCalcDacCellRangeResponse() {
        super();
    }

    @Override
    public String signature() {
        // With no fields of its own, the message is known only by this name.
        return "VSerializable::ODFCalcDacCellRangeResponse";
    }
}
