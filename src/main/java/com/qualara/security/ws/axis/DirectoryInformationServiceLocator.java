/*
 * Builds the Axis stub for the directory information port at an address the caller gives, naming
 * the port on it; when the stub can't be built this returns null rather than throwing, so callers
 * must check the result.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the DirectoryInformation port at a given address.
 */
public class DirectoryInformationServiceLocator extends Service {

    public com.qualara.security.ws.core.DirectoryInformation getDirectoryInformation(URL portAddress) throws ServiceException {
        try {
            // The locator passes itself as the stub's service.
            DirectoryInformationSoapBindingStub _stub = new DirectoryInformationSoapBindingStub(portAddress, this);
            _stub.setPortName("DirectoryInformation");
            return _stub;
        }
        catch (AxisFault fault) {
            return null;
        }
    }
}
