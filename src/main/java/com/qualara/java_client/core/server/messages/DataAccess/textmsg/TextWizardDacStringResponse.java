package com.qualara.java_client.core.server.messages.DataAccess.textmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::TextWizardDacStringResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class TextWizardDacStringResponse extends BaseDataMsg {

    public TextWizardDacStringResponse() {
        super();
    }

    @Override
    public String signature() {
        // It carries no fields of its own, so only this name tells it from similar messages.
        return "VSerializable::TextWizardDacStringResponse";
    }
}
