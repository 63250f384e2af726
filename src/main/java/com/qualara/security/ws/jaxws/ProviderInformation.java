/*
 * JAX-WS port interface of the provider information service, declared by annotations alone so a
 * port can be built from it without a WSDL file.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.schema.jaxb.ProviderInfo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The provider information service: lists the security providers a server knows.
 */
@WebService(name = "ProviderInformation", targetNamespace = "http://xml.qualara.com/security/wsdl")
public interface ProviderInformation {

    /**
     * There are no parameters, so the request wrapper is empty; each provider in the reply is a
     * repeated ProviderInfo element that is gathered into the list.
     */
    @WebMethod
    @WebResult(name = "ProviderInfo", targetNamespace = "http://xml.qualara.com/security")
    @RequestWrapper(localName = "getProviders", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "getProvidersResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    List<ProviderInfo> getProviders();
}
