/*
 * Client stub for the configuration port. Each method packs its argument into an Object array and
 * hands it to the inherited invoke with the operation name and expected return class. It then
 * casts what comes back.
 */
package com.qualara.cop.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

import com.qualara.cop.schema.ConfigFile;
import com.qualara.cop.schema.ConfigFilesRequest;
import com.qualara.cop.schema.Response;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the ConfigurationService port: each method is one call of the operation of the same name.
 */
public class ConfigurationServiceStub extends AbstractSoapBindingStub implements com.qualara.cop.ws.axis.ConfigurationService {

    public ConfigurationServiceStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // The namespace string is passed to AbstractSoapBindingStub together with the endpoint and
        // the service.
        super(endpointURL, service, "http://xml.qualara.com/cop/remote");
    }

    public ConfigFile[] getServiceConfigFiles(ConfigFilesRequest configFilesRequest) throws java.rmi.RemoteException {
        // A null result passes the cast and is returned as null.
        return (ConfigFile[]) invoke("getServiceConfigFiles", new Object[] { configFilesRequest }, ConfigFile[].class);
    }

    public Response storeServiceConfigFiles(ConfigFile[] configFileArray) throws java.rmi.RemoteException {
        return (Response) invoke("storeServiceConfigFiles", new Object[] { configFileArray }, Response.class);
    }
}
