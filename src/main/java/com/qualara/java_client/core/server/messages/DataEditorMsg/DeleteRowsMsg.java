package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message DEMessages::DeleteRowsMsg of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class DeleteRowsMsg extends BaseDataMsg {

    public DeleteRowsMsg() {
        super();
    }

    @Override
    public String signature() {
        // This string alone sets it apart, since its content is the base message's.
        return "DEMessages::DeleteRowsMsg";
    }
}
