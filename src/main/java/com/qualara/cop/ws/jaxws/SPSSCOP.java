package com.qualara.cop.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the coordinator's status, configuration and routing services. The WSDL is
 * read from the classpath resource when one ships; without it each port is built from its service
 * interface, and the caller sets the end-point address on it.
 */
@WebServiceClient(name = "SPSSCOP",
                  wsdlLocation = "/WEB-INF/wsdl/cop.wsdl",
                  targetNamespace = "http://xml.qualara.com/cop/wsdl")
public class SPSSCOP extends Service {

    private final static String NAMESPACE = "http://xml.qualara.com/cop/wsdl";

    public SPSSCOP() {
        // The leading slash makes the path absolute on the classpath. getResource returns null
        // when the resource does not ship, and that null is what leaves the ports without a WSDL.
        super(SPSSCOP.class.getResource("/WEB-INF/wsdl/cop.wsdl"), new QName(NAMESPACE, "SPSSCOP"));
    }

    public SPSSCOP(URL wsdlLocation) {
        super(wsdlLocation, new QName(NAMESPACE, "SPSSCOP"));
    }

    @WebEndpoint(name = "Status")
    public StatusService getStatus() {
        // The local part of each port name must match the WebEndpoint name above, or the port will
        // not be found in the WSDL.
        return super.getPort(new QName(NAMESPACE, "Status"), StatusService.class);
    }

    @WebEndpoint(name = "Configuration")
    public ConfigurationService getConfiguration() {
        return super.getPort(new QName(NAMESPACE, "Configuration"), ConfigurationService.class);
    }

    @WebEndpoint(name = "Routing")
    public RoutingService getRouting() {
        return super.getPort(new QName(NAMESPACE, "Routing"), RoutingService.class);
    }
}
