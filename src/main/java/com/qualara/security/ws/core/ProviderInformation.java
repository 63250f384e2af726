package com.qualara.security.ws.core;

import com.qualara.security.schema.ProviderInfo;

/**
 * The provider information service: lists the security providers a server knows.
 */
public interface ProviderInformation extends java.rmi.Remote {

    /**
     * Axis form of the service, with an array in place of a list.
     */
    ProviderInfo[] getProviders() throws java.rmi.RemoteException;
}
