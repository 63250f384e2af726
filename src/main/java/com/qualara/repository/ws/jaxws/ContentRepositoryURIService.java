/*
 * Provides a JAX-WS client service for the content repository URI WSDL and returns typed proxies
 * for its "ContentRepositoryURI" port. The WSDL is located on the classpath once, in the static
 * block. A missing resource is turned into a stored WebServiceException rather than an error
 * during class initialization. Constructors without a URL obtain the location via
 * __getWsdlLocation and so throw that exception when the resource is absent. Constructors with a
 * URL bypass the lookup and use the location they are given.
 */
package com.qualara.repository.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ContentRepositoryURIService", 
                  wsdlLocation = "/WEB-INF/wsdl/contentRepositoryURI.wsdl",
                  targetNamespace = "http://xml.qualara.com/contentRepositoryURI/wsdl") 
public class ContentRepositoryURIService extends Service {

    /**
     * The value is null if the resource is missing; the leading slash resolves it against the
     * classpath root.
     */
    private final static URL CONTENTREPOSITORYURISERVICE_WSDL_LOCATION;
    /**
     * Set only when the location is null. This one instance is thrown again by each
     * default-location construction.
     */
    private final static WebServiceException CONTENTREPOSITORYURISERVICE_EXCEPTION;
    private final static QName CONTENTREPOSITORYURISERVICE_QNAME = new QName("http://xml.qualara.com/contentRepositoryURI/wsdl", "ContentRepositoryURIService");

    // A missing WSDL is remembered and reported when the default location is used
    static {
        CONTENTREPOSITORYURISERVICE_WSDL_LOCATION = ContentRepositoryURIService.class.getResource("/WEB-INF/wsdl/contentRepositoryURI.wsdl");
        WebServiceException e = null;
        if (CONTENTREPOSITORYURISERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find '/WEB-INF/wsdl/contentRepositoryURI.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        CONTENTREPOSITORYURISERVICE_EXCEPTION = e;
    }

    public ContentRepositoryURIService() {
        // The lookup happens inside the super call argument, so a missing WSDL aborts construction
        // before the base Service initializes.
        super(__getWsdlLocation(), CONTENTREPOSITORYURISERVICE_QNAME);
    }
    
    public ContentRepositoryURIService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), CONTENTREPOSITORYURISERVICE_QNAME, features);
    }

    /**
     * The caller's URL replaces the bundled WSDL, so this path does not depend on the static
     * lookup.
     */
    public ContentRepositoryURIService(URL wsdlLocation) {
        super(wsdlLocation, CONTENTREPOSITORYURISERVICE_QNAME);
    }

    public ContentRepositoryURIService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, CONTENTREPOSITORYURISERVICE_QNAME, features);
    }

    public ContentRepositoryURIService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ContentRepositoryURIService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    

    /**
     *
     * @return
     *     returns ContentRepositoryURI
     */
    @WebEndpoint(name = "ContentRepositoryURI")
    public ContentRepositoryURI getContentRepositoryURI() {
        // The base Service creates the proxy for this fixed port QName. The name must be present
        // in the loaded WSDL.
        return super.getPort(new QName("http://xml.qualara.com/contentRepositoryURI/wsdl", "ContentRepositoryURI"), ContentRepositoryURI.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ContentRepositoryURI
     */
    @WebEndpoint(name = "ContentRepositoryURI")
    public ContentRepositoryURI getContentRepositoryURI(WebServiceFeature... features) {
        return super.getPort(new QName("http://xml.qualara.com/contentRepositoryURI/wsdl", "ContentRepositoryURI"), ContentRepositoryURI.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throwing the remembered exception prevents a null WSDL URL from reaching the Service
        // constructor.
        if (CONTENTREPOSITORYURISERVICE_EXCEPTION != null) {
            throw CONTENTREPOSITORYURISERVICE_EXCEPTION;
        }
        return CONTENTREPOSITORYURISERVICE_WSDL_LOCATION;
    }

}
