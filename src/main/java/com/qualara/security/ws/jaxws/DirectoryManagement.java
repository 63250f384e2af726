package com.qualara.security.ws.jaxws;

import javax.jws.WebService;

/**
 * The directory management service port. Clients only hold it to pass credentials on; they call
 * no operation of it.
 */
@WebService(name = "DirectoryManagement", targetNamespace = "http://xml.qualara.com/security/wsdl")
public interface DirectoryManagement {
}
