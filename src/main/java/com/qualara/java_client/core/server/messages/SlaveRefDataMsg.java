package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 *  VSlaveRef Class
 */
public class SlaveRefDataMsg extends BaseDataMsg
{

    /**
     * server connect block.
     */
    private MachineInfoDataMsg  mServerConnect = new MachineInfoDataMsg();

    /**
     * success/failure response
     */
    private boolean              mSuccess = false;

    /**
     * ProcessID
     */
    private int                  mID = 0;

    /**
     * Constructs the SlaveRef message.
     */
    public SlaveRefDataMsg() {
        super();
        initialize();
    }

    /**
     * Resets to defaults so the instance can be reused. The constructor calls it as well.
     */
    @Override
    public void initialize()
    {
        mServerConnect.initialize();
        mSuccess = false;
        mID = 0;
    }

    /**
     * Read the port from the machine connect information.
     * @return The port number.
     */
    public int getPort() {
        return mServerConnect.getPortFromConnectString();
    }

    /**
     * Read the name from the machine connect information.
     * @return The server name.
     */
    public String getServerName() {
        return mServerConnect.getNameFromConnectString();
    }

    @Override
    public String signature() {
        return "VFramework::VSlaveRef";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        // Layout: version int, base block, connect block, success short (1 or 0), then the int ID.
        // readContent reads the same order.
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );

        // serialize the server connect information block
        mServerConnect.serialize( stream );

        // send the success code
        short successCode = ((mSuccess) ? (short)1 : 0);
        stream.process( successCode );

        // send the ID
        stream.process( mID );

        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // read in the message header - our length and version number.
        readMessageHeader( stream );

        // The block is bounded by the content size taken from the header read just above.
        stream.startBlock( messageContentSize() );

        // read past the base message (signature, etc.)
        super.readContent( stream );

        // read the server connect information block
        mServerConnect.serialize( stream );

        // read the success code
        short successCode = stream.retrieveShort();
        // Any nonzero code counts as success, not only 1.
        mSuccess = (successCode != 0 );

        // read the process ID
        mID = stream.retrieveInt();

        stream.endBlock();
    }
}
