/*
 * JAX-WS port interface of the directory information service, declared by annotations alone so a
 * port can be built from it without a WSDL file.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.schema.jaxb.DirectoryCriterion;
import com.qualara.security.schema.jaxb.PrincipalInfo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The directory information service: looks up the users and groups of a security provider.
 */
@WebService(name = "DirectoryInformation", targetNamespace = "http://xml.qualara.com/security/wsdl")
public interface DirectoryInformation {

    /**
     * The wrappers name the request and response elements in the remote namespace; each principal
     * in the reply is a repeated PrincipalInfo element that is gathered into the list, and the
     * criterion is sent as a qualified element.
     */
    @WebMethod
    @WebResult(name = "PrincipalInfo", targetNamespace = "http://xml.qualara.com/security")
    @RequestWrapper(localName = "getPrincipals", targetNamespace = "http://xml.qualara.com/security/remote")
    @ResponseWrapper(localName = "getPrincipalsResponse", targetNamespace = "http://xml.qualara.com/security/remote")
    List<PrincipalInfo> getPrincipals(
        @WebParam(name = "DirectoryCriterion", targetNamespace = "http://xml.qualara.com/security")
        DirectoryCriterion directoryCriterion);
}
