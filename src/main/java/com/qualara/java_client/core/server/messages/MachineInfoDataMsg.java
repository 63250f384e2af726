package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * A machine's connect string, "inet:host:port" (or "ssl:host:port"), as the server hands it on,
 * for example for a spawned server process.
 */
public class MachineInfoDataMsg extends BaseDataMsg {

    private String mConnectString = "";

    public MachineInfoDataMsg() {
        super();
        // The connect string starts as "", so the getters return "" and 0 until a message has been
        // read.
        initialize();
    }

    @Override
    public void initialize() {
        mConnectString = "";
    }

    @Override
    public String signature() {
        return "VFramework::VMachineInfo";
    }

    /**
     * @return The host part of the connect string, "" where it has none.
     */
    public String getNameFromConnectString() {
        String[] parts = mConnectString.split(":");
        // For "inet:myhost:4000" the split gives three parts, and parts[1] is "myhost". With fewer
        // than three parts there is no host.
        return (parts.length >= 3) ? parts[1] : "";
    }

    /**
     * @return The port part of the connect string, 0 where it has none.
     */
    public int getPortFromConnectString() {
        // With no colon the index is -1, so the whole string is parsed. "" or text that is not a
        // number gives 0.
        int index = mConnectString.lastIndexOf(':');
        try {
            return Integer.parseInt(mConnectString.substring(index + 1).trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mConnectString );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mConnectString = stream.retrieveString();
        stream.endBlock();
    }
}
