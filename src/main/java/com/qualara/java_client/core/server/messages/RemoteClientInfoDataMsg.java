/*
 * Sends the server the current user's name and the local host's name as two UTF-8 strings after
 * the base content. Both fields stay empty until initialize is called, because the constructor
 * does not call it.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.net.InetAddress;

/**
 * Tells the server who the client is: the user and the host it runs on.
 */
public class RemoteClientInfoDataMsg extends BaseDataMsg {

    private String mUserName = "";
    private String mHostName = "";

    public RemoteClientInfoDataMsg() {
        super();
    }

    @Override
    public void initialize() {
        // If the property is unset, the user name is the empty string.
        mUserName = System.getProperty("user.name", "");
        try {
            // If resolving the local host throws, the name falls back to "localhost" instead of
            // failing initialize.
            mHostName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e) {
            mHostName = "localhost";
        }
    }

    @Override
    public String signature() {
        return "VFramework::RemoteClientInfoMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The user name goes before the host name, and readContent takes them back in that same
        // order.
        stream.processStringUTF8( mUserName );
        stream.processStringUTF8( mHostName );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mUserName = stream.retrieveStringUTF8();
        mHostName = stream.retrieveStringUTF8();
        stream.endBlock();
    }
}
