package com.qualara.java_client.core.server.messages.adminmsg;

/**
 * The return codes of the server's administration requests.
 */
public class AdmDefs {

    /** The request succeeded. */
    public static final int ADMRC_OK = 0;
}
