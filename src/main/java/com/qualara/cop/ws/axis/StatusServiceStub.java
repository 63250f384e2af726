/*
 * Sends a ManagedServer to the remote status service under one of two operation names and returns
 * the StatusResponse that the call produces.
 */
package com.qualara.cop.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.StatusResponse;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the StatusService port: each method is one call of the operation of the same name.
 */
public class StatusServiceStub extends AbstractSoapBindingStub implements com.qualara.cop.ws.axis.StatusService {

    public StatusServiceStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/cop/remote");
    }

    public StatusResponse registerService(ManagedServer managedServer) throws java.rmi.RemoteException {
        // The argument goes as a one-element array. The declared return class tells invoke what
        // type to produce, and the cast relies on it.
        return (StatusResponse) invoke("registerService", new Object[] { managedServer }, StatusResponse.class);
    }

    public StatusResponse updateService(ManagedServer managedServer) throws java.rmi.RemoteException {
        return (StatusResponse) invoke("updateService", new Object[] { managedServer }, StatusResponse.class);
    }
}
