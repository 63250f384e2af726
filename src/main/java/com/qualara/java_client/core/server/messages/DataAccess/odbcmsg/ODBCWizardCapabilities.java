package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message ODBCDac::ODBCWizardCapabilities of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ODBCWizardCapabilities extends BaseDataMsg {

    public ODBCWizardCapabilities() {
        super();
    }

    /** Takes the other's capabilities in place of its own (it carries no fields of its own). */
    public void assign( ODBCWizardCapabilities other ) {
    }

    @Override
    public String signature() {
        // The signature is all this class adds to the base message, and assign copies nothing.
        return "ODBCDac::ODBCWizardCapabilities";
    }
}
