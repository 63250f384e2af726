package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message DEMessages::DataSetMsgContainer of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class DataSetMsgContainer extends BaseDataMsg {

    public DataSetMsgContainer() {
        super();
    }

    @Override
    public String signature() {
        // With only the base content, this name is the message's sole identifier.
        return "DEMessages::DataSetMsgContainer";
    }
}
