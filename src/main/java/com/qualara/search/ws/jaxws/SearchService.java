package com.qualara.search.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the Search service. The WSDL is read from the classpath resource when one
 * ships; without it the port is built from the service interface alone, and the caller sets the
 * end-point address on it.
 */
@WebServiceClient(name = "SearchService",
                  wsdlLocation = "/WEB-INF/wsdl/search.wsdl",
                  targetNamespace = "http://xml.qualara.com/search/wsdl")
public class SearchService extends Service {

    private final static QName SERVICE_QNAME = new QName("http://xml.qualara.com/search/wsdl", "SearchService");

    private final static QName PORT_QNAME = new QName("http://xml.qualara.com/search/wsdl", "Search");

    public SearchService() {
        // getResource gives null when the WSDL does not ship; the port is then built from the
        // interface alone.
        super(SearchService.class.getResource("/WEB-INF/wsdl/search.wsdl"), SERVICE_QNAME);
    }

    public SearchService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE_QNAME);
    }

    @WebEndpoint(name = "Search")
    public Search getSearch() {
        // Without a WSDL the port has no address of its own; the caller must set one through
        // BindingProvider before calling it.
        return super.getPort(PORT_QNAME, Search.class);
    }
}
