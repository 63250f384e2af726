package com.qualara.cop.ws.axis;

import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.StatusResponse;

import java.rmi.RemoteException;

/**
 * The coordinator's status service: services register with it and report their state.
 */
public interface StatusService extends java.rmi.Remote {

    /**
     * Each call is a remote operation and may fail with RemoteException, whatever the coordinator
     * answers.
     */
    StatusResponse registerService(ManagedServer managedServer) throws RemoteException;

    StatusResponse updateService(ManagedServer managedServer) throws RemoteException;
}
