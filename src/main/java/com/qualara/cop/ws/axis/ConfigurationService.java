package com.qualara.cop.ws.axis;

import com.qualara.cop.schema.ConfigFile;
import com.qualara.cop.schema.ConfigFilesRequest;
import com.qualara.cop.schema.Response;

import java.rmi.RemoteException;

/**
 * The coordinator's configuration service: reads and stores the configuration files of services.
 */
public interface ConfigurationService extends java.rmi.Remote {

    /**
     * Transport and SOAP faults reach the caller as RemoteException.
     */
    ConfigFile[] getServiceConfigFiles(ConfigFilesRequest configFilesRequest) throws RemoteException;

    /**
     * All files go as one array in a single call.
     */
    Response storeServiceConfigFiles(ConfigFile[] configFileArray) throws RemoteException;
}
