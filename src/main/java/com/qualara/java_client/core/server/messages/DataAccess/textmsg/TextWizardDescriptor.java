package com.qualara.java_client.core.server.messages.DataAccess.textmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message FileOpenSourceDescriptor::TextWizardDescriptor of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class TextWizardDescriptor extends BaseDataMsg {

    public TextWizardDescriptor() {
        super();
    }

    @Override
    public String signature() {
        // The content is just the base message's, so this string alone identifies the message.
        return "FileOpenSourceDescriptor::TextWizardDescriptor";
    }
}
