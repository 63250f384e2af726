/*
 * Provides a JAX-WS client service for the repository WSDL and hands out typed proxies for its
 * single port. The static initializer resolves the WSDL from the classpath once. If the resource
 * is missing, it stores a WebServiceException instead of failing class loading. The no-URL
 * constructors fetch the location through __getWsdlLocation, which rethrows that stored exception,
 * while the constructors that take a URL skip the classpath lookup entirely. Each proxy getter
 * asks the JAX-WS Service base for the fixed "ContentRepository" port, optionally with extra
 * features.
 */
package com.qualara.repository.ws.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ContentRepositoryService", 
                  wsdlLocation = "/WEB-INF/wsdl/repository.wsdl",
                  targetNamespace = "http://xml.qualara.com/repository/wsdl") 
public class ContentRepositoryService extends Service {

    /**
     * The value is null when the resource is absent from the classpath. The leading slash makes
     * getResource search from the classpath root.
     */
    private final static URL CONTENTREPOSITORYSERVICE_WSDL_LOCATION;
    /**
     * The value is non-null exactly when the WSDL location is null. The same instance is rethrown
     * on every failing construction.
     */
    private final static WebServiceException CONTENTREPOSITORYSERVICE_EXCEPTION;
    private final static QName CONTENTREPOSITORYSERVICE_QNAME = new QName("http://xml.qualara.com/repository/wsdl", "ContentRepositoryService");

    // A missing WSDL is remembered and reported when the default location is used
    static {
        CONTENTREPOSITORYSERVICE_WSDL_LOCATION = ContentRepositoryService.class.getResource("/WEB-INF/wsdl/repository.wsdl");
        WebServiceException e = null;
        if (CONTENTREPOSITORYSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find '/WEB-INF/wsdl/repository.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        CONTENTREPOSITORYSERVICE_EXCEPTION = e;
    }

    public ContentRepositoryService() {
        // Throws the stored WebServiceException before the superclass runs if the WSDL could not
        // be found.
        super(__getWsdlLocation(), CONTENTREPOSITORYSERVICE_QNAME);
    }
    
    public ContentRepositoryService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), CONTENTREPOSITORYSERVICE_QNAME, features);
    }

    /**
     * The supplied URL is used as given, so this form works even when the bundled WSDL is missing.
     */
    public ContentRepositoryService(URL wsdlLocation) {
        super(wsdlLocation, CONTENTREPOSITORYSERVICE_QNAME);
    }

    public ContentRepositoryService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, CONTENTREPOSITORYSERVICE_QNAME, features);
    }

    public ContentRepositoryService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ContentRepositoryService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    

    /**
     *
     * @return
     *     returns ContentRepository
     */
    @WebEndpoint(name = "ContentRepository")
    public ContentRepository getContentRepository() {
        // The QName must match a port declared in the loaded WSDL for the Service to create the
        // proxy.
        return super.getPort(new QName("http://xml.qualara.com/repository/wsdl", "ContentRepository"), ContentRepository.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ContentRepository
     */
    @WebEndpoint(name = "ContentRepository")
    public ContentRepository getContentRepository(WebServiceFeature... features) {
        return super.getPort(new QName("http://xml.qualara.com/repository/wsdl", "ContentRepository"), ContentRepository.class, features);
    }

    private static URL __getWsdlLocation() {
        // Failing here keeps the default constructors from passing a null WSDL location into the
        // Service.
        if (CONTENTREPOSITORYSERVICE_EXCEPTION != null) {
            throw CONTENTREPOSITORYSERVICE_EXCEPTION;
        }
        return CONTENTREPOSITORYSERVICE_WSDL_LOCATION;
    }

}
