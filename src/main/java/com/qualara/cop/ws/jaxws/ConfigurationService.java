package com.qualara.cop.ws.jaxws;

import com.qualara.cop.schema.exception.jaxb.ObjectFactory;
import com.qualara.cop.schema.jaxb.ConfigFileArray;
import com.qualara.cop.schema.jaxb.ConfigFilesRequest;
import com.qualara.cop.schema.jaxb.Response;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This is a JAX-WS version of the configurationService WSDL service
 * definition.
 */
@WebService(
        name = "configurationService",
        targetNamespace = "http://xml.qualara.com/cop/wsdl")
@XmlSeeAlso({
    // The exception ObjectFactory is listed so the JAXB context also knows the fault types behind
    // CopException; the other two factories supply the payload types and the request and response
    // wrapper classes named in the annotations below. Dropping any of them leaves those types
    // unknown to the binding, and calls that use them can fail to marshal.
    ObjectFactory.class,
    com.qualara.cop.schema.jaxb.ObjectFactory.class,
    com.qualara.cop.schema.jaxb.remote.ObjectFactory.class
})
public interface ConfigurationService {

    /**
     * Fetch one or all service Config files
     *
     * @param configFileArray the request describing which config files to fetch
     * @return the requested config files
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServiceConfigFiles", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceConfigFiles")
    @ResponseWrapper(localName = "getServiceConfigFilesResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceConfigFilesResponse")
    @WebResult(name = "configFileArray", targetNamespace = "http://xml.qualara.com/cop")
    public ConfigFileArray getServiceConfigFiles(@WebParam(name = "configFilesRequest", targetNamespace = "http://xml.qualara.com/cop") ConfigFilesRequest configFileArray)
            throws CopException;

    /**
     * Store service Config files.
     *
     * @param configFile the config files to store
     * @return the status response
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "storeServiceConfigFiles", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.StoreServiceConfigFiles")
    @ResponseWrapper(localName = "storeServiceConfigFilesResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.StoreServiceConfigFilesResponse")
    @WebResult(name = "response", targetNamespace = "http://xml.qualara.com/cop")
    public Response storeServiceConfigFiles(@WebParam(name = "configFileArray", targetNamespace = "http://xml.qualara.com/cop") ConfigFileArray configFile)
            throws CopException;

    /**
     * Fetch internal version details.
     *
     * @return the version string of the service
     */
    @WebMethod
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersionResponse")
    @WebResult(name = "version", targetNamespace = "")
    public String getVersion();

}
