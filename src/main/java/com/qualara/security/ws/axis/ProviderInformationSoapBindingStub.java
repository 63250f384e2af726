/*
 * Axis client stub that sends the provider listing through the inherited invoke, under the remote
 * namespace it gives the base class.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the ProviderInformation service.
 */
public class ProviderInformationSoapBindingStub extends AbstractSoapBindingStub implements com.qualara.security.ws.core.ProviderInformation {

    public ProviderInformationSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/security/remote");
    }

    public com.qualara.security.schema.ProviderInfo[] getProviders() throws java.rmi.RemoteException {
        // The operation takes no arguments, so an empty array is passed; the reply is read as, and
        // cast to, a provider array.
        return (com.qualara.security.schema.ProviderInfo[]) invoke("getProviders", new Object[0], com.qualara.security.schema.ProviderInfo[].class);
    }
}
