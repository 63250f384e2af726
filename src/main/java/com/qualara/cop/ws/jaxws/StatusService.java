package com.qualara.cop.ws.jaxws;

import com.qualara.cop.schema.exception.jaxb.ObjectFactory;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.StatusResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This is a JAX-WS version of the statusService WSDL service definition.
 */
@WebService(
        name="statusService",
        targetNamespace="http://xml.qualara.com/cop/wsdl")
@XmlSeeAlso({
    // The same three factories are registered here so that ManagedServer, StatusResponse, the
    // remote wrappers and the CopException fault types all bind. registerService and updateService
    // take the same managedServer element and return statusResponse, so only the wrapper localName
    // tells the two operations apart on the wire. getVersion shares its wrapper classes with the
    // other two services, declares no CopException, and returns an unqualified version element.
    ObjectFactory.class,
    com.qualara.cop.schema.jaxb.ObjectFactory.class,
    com.qualara.cop.schema.jaxb.remote.ObjectFactory.class
})
public interface StatusService {

    /**
     * Register a ManagedServer.
     * @param managedServer a managed server definition for this service
     * @return response a status response
     * @throws CopException thrown on error
     */
    @WebMethod
    @RequestWrapper(localName = "registerService", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.RegisterService")
    @ResponseWrapper(localName = "registerServiceResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.RegisterServiceResponse")
    @WebResult(name = "statusResponse", targetNamespace = "http://xml.qualara.com/cop")
    public StatusResponse registerService(@WebParam(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop") ManagedServer managedServer)
        throws CopException;

    /**
     * Update the state of a registered service.
     * @param managedServer a managed server definition for this service
     * @return response a status response
     * @throws CopException thrown on error
     */
    @WebMethod
    @RequestWrapper(localName = "updateService", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.UpdateService")
    @ResponseWrapper(localName = "updateServiceResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.UpdateServiceResponse")
    @WebResult(name = "statusResponse", targetNamespace = "http://xml.qualara.com/cop")
    public StatusResponse updateService(@WebParam(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop") ManagedServer managedServer)
        throws CopException;

    /**
     * Fetch internal version details.
     * @return version the version string
     */
    @WebMethod
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersionResponse")
    @WebResult(name = "version", targetNamespace = "")
    public String getVersion();

}
