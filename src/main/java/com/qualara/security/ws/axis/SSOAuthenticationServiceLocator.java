/*
 * Builds the Axis stub for the single sign-on port at a caller-given address and names the port on
 * it.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the SSOAuthentication port at a given address.
 */
public class SSOAuthenticationServiceLocator extends Service {

    public SSOAuthentication getSSOAuthentication(URL portAddress) throws ServiceException {
        try {
            SSOAuthenticationSoapBindingStub _stub = new SSOAuthenticationSoapBindingStub(portAddress, this);
            _stub.setPortName("SSOAuthentication");
            return _stub;
        }
        catch (AxisFault fault) {
            // A stub that can't be built comes back as null instead of an exception, so callers
            // must check for null.
            return null;
        }
    }
}
