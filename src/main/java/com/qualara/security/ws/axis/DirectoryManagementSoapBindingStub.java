/*
 * Axis stub of the management port; it has no operations and only hands the endpoint, service and
 * remote namespace to its base class.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the DirectoryManagement service.
 */
public class DirectoryManagementSoapBindingStub extends AbstractSoapBindingStub implements DirectoryManagement {

    public DirectoryManagementSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/security/remote");
    }
}
