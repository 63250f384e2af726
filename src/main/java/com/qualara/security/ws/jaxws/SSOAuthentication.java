/*
 * JAX-WS port interface of the single sign-on service, described entirely by annotations so a port
 * can be built from it without a WSDL file. Every operation wraps its request and its response in
 * elements of the remote namespace; the parameters and the simple results use unqualified element
 * names.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.schema.jaxb.Property;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The single sign-on service: whether single sign-on is on, its provider settings, and the
 * exchange of a client token for a server token.
 */
@WebService(name = "SSOAuthentication", targetNamespace = "http://xml.qualara.com/security/wsdl")
public interface SSOAuthentication {

    /**
     * The flag comes back as an unqualified enabled element inside the response wrapper.
     */
    @WebMethod(operationName = "isSSOEnabled")
    @WebResult(name = "enabled", targetNamespace = "")
    @RequestWrapper(localName = "isSSOEnabled", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "isSSOEnabledResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    boolean isSSOEnabled();

    /**
     * Each setting comes back as a repeated qualified Property element, and the provider name is
     * sent unqualified.
     */
    @WebMethod
    @WebResult(name = "Property", targetNamespace = "http://xml.qualara.com/security")
    @RequestWrapper(localName = "getSSOProviderConfig", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "getSSOProviderConfigResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    List<Property> getSSOProviderConfig(
        @WebParam(name = "providerName", targetNamespace = "")
        String providerName);

    /**
     * Each group name is a repeated unqualified group element, gathered into the list.
     */
    @WebMethod
    @WebResult(name = "group", targetNamespace = "")
    @RequestWrapper(localName = "getSSOUsersGroupList", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "getSSOUsersGroupListResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    List<String> getSSOUsersGroupList(
        @WebParam(name = "userName", targetNamespace = "")
        String userName);

    /**
     * Bytes are mapped as a list of Byte, one element per byte in each direction, so a caller
     * converts to and from byte arrays.
     */
    @WebMethod
    @WebResult(name = "token", targetNamespace = "")
    @RequestWrapper(localName = "getToken", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "getTokenResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    List<Byte> getToken(
        @WebParam(name = "data", targetNamespace = "")
        List<Byte> data);
}
