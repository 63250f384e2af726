package com.qualara.reporting.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the Reporting service. The WSDL is read from the classpath resource when one
 * ships; without it the port is built from the service interface alone, and the caller sets the
 * end-point address on it.
 */
@WebServiceClient(name = "ReportingService",
                  wsdlLocation = "/WEB-INF/wsdl/reporting.wsdl",
                  targetNamespace = "http://xml.qualara.com/reporting.wsdl")
public class ReportingService extends Service {

    /**
     * Both QNames must match the service and port names declared in the WSDL, or getPort cannot
     * find the port.
     */
    private final static QName SERVICE_QNAME = new QName("http://xml.qualara.com/reporting.wsdl", "ReportingService");

    private final static QName PORT_QNAME = new QName("http://xml.qualara.com/reporting.wsdl", "Reporting");

    public ReportingService() {
        // The path starts with a slash, so it is looked up from the classpath root, not relative
        // to this class's package.
        super(ReportingService.class.getResource("/WEB-INF/wsdl/reporting.wsdl"), SERVICE_QNAME);
    }

    public ReportingService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE_QNAME);
    }

    @WebEndpoint(name = "Reporting")
    public Reporting getReporting() {
        return super.getPort(PORT_QNAME, Reporting.class);
    }
}
