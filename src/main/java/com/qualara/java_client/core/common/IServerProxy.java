package com.qualara.java_client.core.common;

import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ServerObject;

/**
 * A proxy of a back-end data server that a client part (production jobs, the batch client)
 * connects through.
 */
public interface IServerProxy
{
    /**
     * Connects to the server.
     *
     * @param serverObject The server.
     * @param useCommonServerAdmin Whether to log on to the server's common administration.
     * @param useAdminPort Whether to connect to its administration port.
     * @return Whether the connection was made.
     */
    boolean connect(ServerObject serverObject, boolean useCommonServerAdmin, boolean useAdminPort);

    boolean isConnected();

    ServerObject getServerObject();

    /** Logs off the server's common administration. */
    boolean disconnectCommonAdmin();

    /** The connection to the server; null while not connected. */
    IServerComm getServerConnection();
}
