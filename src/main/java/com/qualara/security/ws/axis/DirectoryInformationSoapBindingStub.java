/*
 * Axis client stub that sends the directory information lookup through the inherited invoke, under
 * the remote namespace it gives the base class.
 */
package com.qualara.security.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the DirectoryInformation service.
 */
public class DirectoryInformationSoapBindingStub extends AbstractSoapBindingStub implements com.qualara.security.ws.core.DirectoryInformation {

    public DirectoryInformationSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/security/remote");
    }

    public com.qualara.security.schema.PrincipalInfo[] getPrincipals(com.qualara.security.schema.DirectoryCriterion directoryCriterion) throws java.rmi.RemoteException {
        // The criterion is the single argument, and the expected class tells invoke how to read
        // the reply before it is cast to a principal array.
        return (com.qualara.security.schema.PrincipalInfo[]) invoke("getPrincipals", new Object[] { directoryCriterion }, com.qualara.security.schema.PrincipalInfo[].class);
    }
}
