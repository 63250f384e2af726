package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message ODBCDac::SaveOleDbSourceResponse of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class SaveOleDbSourceResponse extends BaseDataMsg {

    public SaveOleDbSourceResponse() {
        super();
    }

    @Override
    public String signature() {
        // Like SaveOleDbSourceRequest, it adds nothing but its signature to the base message.
        return "ODBCDac::SaveOleDbSourceResponse";
    }
}
