package com.qualara.security.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the DirectoryManagement service. The WSDL is read from the classpath resource when one
 * ships; without it the port is built from the service interface alone, and the caller sets the
 * end-point address on it.
 */
@WebServiceClient(name = "DirectoryManagementService",
                  wsdlLocation = "/WEB-INF/wsdl/security.wsdl",
                  targetNamespace = "http://xml.qualara.com/security/wsdl")
public class DirectoryManagementService extends Service {

    private final static QName SERVICE_QNAME = new QName("http://xml.qualara.com/security/wsdl", "DirectoryManagementService");

    private final static QName PORT_QNAME = new QName("http://xml.qualara.com/security/wsdl", "DirectoryManagement");

    public DirectoryManagementService() {
        // A leading slash resolves from the classpath root. A missing resource gives a null
        // location, and the port comes from the interface.
        super(DirectoryManagementService.class.getResource("/WEB-INF/wsdl/security.wsdl"), SERVICE_QNAME);
    }

    public DirectoryManagementService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE_QNAME);
    }

    @WebEndpoint(name = "DirectoryManagement")
    public DirectoryManagement getDirectoryManagement() {
        // With a WSDL, this port QName must exist in it. The port only carries credentials.
        return super.getPort(PORT_QNAME, DirectoryManagement.class);
    }
}
