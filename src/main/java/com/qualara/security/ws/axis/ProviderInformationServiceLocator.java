/*
 * Builds the Axis stub for the provider information port at an address the caller gives, naming
 * the port on it; when the stub can't be built this returns null rather than throwing.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the ProviderInformation port at a given address.
 */
public class ProviderInformationServiceLocator extends Service {

    public com.qualara.security.ws.core.ProviderInformation getProviderInformation(URL portAddress) throws ServiceException {
        try {
            // The locator passes itself as the stub's service.
            ProviderInformationSoapBindingStub _stub = new ProviderInformationSoapBindingStub(portAddress, this);
            _stub.setPortName("ProviderInformation");
            return _stub;
        }
        catch (AxisFault fault) {
            return null;
        }
    }
}
