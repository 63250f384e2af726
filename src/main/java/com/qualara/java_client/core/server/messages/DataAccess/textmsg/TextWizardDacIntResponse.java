package com.qualara.java_client.core.server.messages.DataAccess.textmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::TextWizardDacIntResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class TextWizardDacIntResponse extends BaseDataMsg {

    public TextWizardDacIntResponse() {
        super();
    }

    @Override
    public String signature() {
        // With only the base content, this string is the message's sole distinguishing mark.
        return "VSerializable::TextWizardDacIntResponse";
    }
}
