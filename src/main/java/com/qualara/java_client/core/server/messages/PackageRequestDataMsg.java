package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * Asks the server for a package (a service of the server process) or, with the name "Spawn",
 * for a new server process. The server answers with a ProxyInfoDataMsg.
 */
public class PackageRequestDataMsg extends BaseDataMsg {

    /**
     * Kept a short because it is written as one and read back with retrieveShort. Widening it
     * changes the wire layout.
     */
    private short mRequestType = 0;
    private String mPackageName = "";
    private int mUserId = 0;

    public PackageRequestDataMsg() {
        super();
    }

    /**
     * @param requestType The kind of request.
     * @param packageName The package asked for, or "Spawn".
     * @param userId The id the client gives the package's proxy.
     */
    public void initialize( short requestType, String packageName, int userId ) {
        mRequestType = requestType;
        mPackageName = packageName;
        mUserId = userId;
    }

    @Override
    public String signature() {
        return "VFramework::VPackageRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The order is type, name, id, matching readContent's short, string, int. The server reads
        // them in this order too.
        stream.process( mRequestType );
        stream.process( mPackageName );
        stream.process( mUserId );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRequestType = stream.retrieveShort();
        mPackageName = stream.retrieveString();
        mUserId = stream.retrieveInt();
        stream.endBlock();
    }
}
