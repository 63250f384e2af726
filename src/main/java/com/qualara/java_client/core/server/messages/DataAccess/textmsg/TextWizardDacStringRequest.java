package com.qualara.java_client.core.server.messages.DataAccess.textmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::TextWizardDacStringRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class TextWizardDacStringRequest extends BaseDataMsg {

    public TextWizardDacStringRequest() {
        super();
    }

    @Override
    public String signature() {
        // This name is all that sets it apart, because it adds nothing to the base content.
        return "VSerializable::TextWizardDacStringRequest";
    }
}
