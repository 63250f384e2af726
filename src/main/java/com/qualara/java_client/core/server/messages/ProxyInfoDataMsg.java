package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * The server's answer to a package request: the package's id and the handles of its proxy on
 * the server, which the client puts in the route of the messages it sends the package.
 */
public class ProxyInfoDataMsg extends BaseDataMsg {

    private short mPackageId = 0;
    private int mServerProxyHandle = 0;
    private short mServerRouteHandle = 0;

    public ProxyInfoDataMsg() {
        super();
    }

    @Override
    public String signature() {
        return "VFramework::VProxyInfo";
    }

    public short getPackageId() {
        return mPackageId;
    }

    public int getServerProxyHandle() {
        return mServerProxyHandle;
    }

    public short getServerRouteHandle() {
        return mServerRouteHandle;
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        assert( false ); // only the server sends this message
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // The header is read before the block opens, because its content size bounds the block.
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Read as short, int, short. The widths must match what the server writes, or every later
        // field is read from the wrong place.
        mPackageId = stream.retrieveShort();
        mServerProxyHandle = stream.retrieveInt();
        mServerRouteHandle = stream.retrieveShort();
        stream.endBlock();
    }
}
