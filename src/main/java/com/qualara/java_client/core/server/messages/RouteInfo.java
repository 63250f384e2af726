package com.qualara.java_client.core.server.messages;

/**
 * Where a message goes and comes from: the client's and the server's proxy (package) and route
 * handles, carried in the header of every message.
 */
public class RouteInfo {

    public int   mCallerContext     = 0;
    public int   mClientProxyHandle = 0;
    public short mClientRouteHandle = 0;
    public int   mServerProxyHandle = 0;
    public short mServerRouteHandle = 0;

    /**
     * Zeroes every handle and the caller context, the same values a new instance starts with.
     */
    public void reset() {
        mCallerContext = 0;
        mClientProxyHandle = 0;
        mClientRouteHandle = 0;
        mServerProxyHandle = 0;
        mServerRouteHandle = 0;
    }
}
