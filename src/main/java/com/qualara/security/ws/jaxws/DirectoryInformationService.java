package com.qualara.security.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the DirectoryInformation service. The WSDL is read from the classpath resource when one
 * ships; without it the port is built from the service interface alone, and the caller sets the
 * end-point address on it.
 */
@WebServiceClient(name = "DirectoryInformationService",
                  wsdlLocation = "/WEB-INF/wsdl/security.wsdl",
                  targetNamespace = "http://xml.qualara.com/security/wsdl")
public class DirectoryInformationService extends Service {

    private final static QName SERVICE_QNAME = new QName("http://xml.qualara.com/security/wsdl", "DirectoryInformationService");

    private final static QName PORT_QNAME = new QName("http://xml.qualara.com/security/wsdl", "DirectoryInformation");

    public DirectoryInformationService() {
        // The leading slash resolves from the classpath root. With no such resource the location
        // is null and the port is built from the interface alone.
        super(DirectoryInformationService.class.getResource("/WEB-INF/wsdl/security.wsdl"), SERVICE_QNAME);
    }

    public DirectoryInformationService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE_QNAME);
    }

    @WebEndpoint(name = "DirectoryInformation")
    public DirectoryInformation getDirectoryInformation() {
        // When a WSDL was read, this QName must name a port in it.
        return super.getPort(PORT_QNAME, DirectoryInformation.class);
    }
}
