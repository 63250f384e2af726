/*
 * Builds the Axis stub for the directory management port at a caller-given address and names the
 * port on it.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the DirectoryManagement port at a given address.
 */
public class DirectoryManagementServiceLocator extends Service {

    public DirectoryManagement getDirectoryManagement(URL portAddress) throws ServiceException {
        try {
            DirectoryManagementSoapBindingStub _stub = new DirectoryManagementSoapBindingStub(portAddress, this);
            _stub.setPortName("DirectoryManagement");
            return _stub;
        }
        catch (AxisFault fault) {
            // A stub that can't be built comes back as null instead of an exception, so callers
            // must check for null.
            return null;
        }
    }
}
