package com.qualara.security.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the ProviderInformation service. The WSDL is read from the classpath resource when one
 * ships; without it the port is built from the service interface alone, and the caller sets the
 * end-point address on it.
 */
@WebServiceClient(name = "ProviderInformationService",
                  wsdlLocation = "/WEB-INF/wsdl/security.wsdl",
                  targetNamespace = "http://xml.qualara.com/security/wsdl")
public class ProviderInformationService extends Service {

    private final static QName SERVICE_QNAME = new QName("http://xml.qualara.com/security/wsdl", "ProviderInformationService");

    private final static QName PORT_QNAME = new QName("http://xml.qualara.com/security/wsdl", "ProviderInformation");

    public ProviderInformationService() {
        // The leading slash resolves from the classpath root. A missing resource gives a null
        // location, so the port is built from the interface.
        super(ProviderInformationService.class.getResource("/WEB-INF/wsdl/security.wsdl"), SERVICE_QNAME);
    }

    public ProviderInformationService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE_QNAME);
    }

    @WebEndpoint(name = "ProviderInformation")
    public ProviderInformation getProviderInformation() {
        // When a WSDL was read, this QName must name a port in it.
        return super.getPort(PORT_QNAME, ProviderInformation.class);
    }
}
