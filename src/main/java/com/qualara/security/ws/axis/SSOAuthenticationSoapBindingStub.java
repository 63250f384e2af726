/*
 * Axis client stub of the single sign-on service: each of its four operations passes its name, its
 * arguments and the expected result class to the inherited invoke, and casts the reply back to the
 * interface's type, under the remote namespace given to the base class.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the SSOAuthentication service.
 */
public class SSOAuthenticationSoapBindingStub extends AbstractSoapBindingStub implements SSOAuthentication {

    public SSOAuthenticationSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/security/remote");
    }

    public boolean isSSOEnabled() throws java.rmi.RemoteException {
        // The Boolean reply is unboxed on return, so a null reply raises a NullPointerException
        // here.
        return (Boolean) invoke("isSSOEnabled", new Object[0], Boolean.class);
    }

    public com.qualara.security.schema.Property[] getSSOProviderConfig(String providerName) throws java.rmi.RemoteException {
        return (com.qualara.security.schema.Property[]) invoke("getSSOProviderConfig", new Object[] { providerName }, com.qualara.security.schema.Property[].class);
    }

    public String[] getSSOUsersGroupList(String userName) throws java.rmi.RemoteException {
        return (String[]) invoke("getSSOUsersGroupList", new Object[] { userName }, String[].class);
    }

    public byte[] getToken(byte[] data) throws java.rmi.RemoteException {
        // The token bytes travel as one argument, and the reply is read as a byte array.
        return (byte[]) invoke("getToken", new Object[] { data }, byte[].class);
    }
}
