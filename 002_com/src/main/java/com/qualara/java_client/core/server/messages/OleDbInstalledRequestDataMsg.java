package com.qualara.java_client.core.server.messages;

/**
 * The message VSerializable::OleDbInstalledRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class OleDbInstalledRequestDataMsg extends BaseDataMsg {

    public OleDbInstalledRequestDataMsg() {
        super();
    }

    @Override
    public String signature() {
        return "VSerializable::OleDbInstalledRequest";
    }
}
