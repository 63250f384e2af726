package com.qualara.java_client.core.server.messages.DataEditorMsg;

/**
 * The message DEMessages::OpenDataSetMsg of the server protocol: the back end read a data set
 * from a file (GET FILE, GET DATA), which the client takes as a data set of its own. Its fields
 * are those of NewDataSetMsg, the file spec naming the file read.
 */
public class OpenDataSetMsg extends NewDataSetMsg {

    public OpenDataSetMsg() {
        super();
    }

    @Override
    public String signature() {
        // Only the signature differs from NewDataSetMsg. The fields and their order on the wire
        // are inherited.
        return "DEMessages::OpenDataSetMsg";
    }
}
