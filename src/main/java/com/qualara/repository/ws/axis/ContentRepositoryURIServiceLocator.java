/*
 * Creates Axis client stubs for the URI port of the repository service from a mutable endpoint
 * address and port name. getContentRepositoryURI() turns the address string into a URL and
 * delegates to the URL overload. That overload builds a ContentRepositoryURISoapBindingStub bound
 * to this service and applies the current port name. Generic getPort and setEndpointAddress calls
 * are routed by the local name "ContentRepositoryURI" onto the same fields. No synchronization
 * guards these fields, and changing them affects only stubs created afterwards.
 */
package com.qualara.repository.ws.axis;

import com.qualara.repository.ContentRepositoryURI;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

@Deprecated
public class ContentRepositoryURIServiceLocator extends Service implements ContentRepositoryURIService {

    public ContentRepositoryURIServiceLocator() {
    }


    public ContentRepositoryURIServiceLocator(EngineConfiguration config) {
        super(config);
    }


    public ContentRepositoryURIServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }



    /**
     * Read by getContentRepositoryURI() and getPort(Class). It is turned into a URL on every
     * request, so a bad address surfaces only when a stub is built.
     */
    private String ContentRepositoryURI_address = "http://localhost:8080/cr-ws/services/ContentRepositoryURI";

    @Override
    public String getContentRepositoryURIAddress() {
        return ContentRepositoryURI_address;
    }


    /**
     * This name is applied to every stub made by the two stub-building methods. getPort by QName
     * may later overwrite it on the returned stub.
     */
    private String ContentRepositoryURIWSDDServiceName = "ContentRepositoryURI";


    public String getContentRepositoryURIWSDDServiceName() {
        return ContentRepositoryURIWSDDServiceName;
    }


    public void setContentRepositoryURIWSDDServiceName(String name) {
        ContentRepositoryURIWSDDServiceName = name;
    }


    @Override
    public ContentRepositoryURI getContentRepositoryURI() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(ContentRepositoryURI_address);
        }
        catch (MalformedURLException e) {
            // The parse failure is rethrown as ServiceException because that is the only checked
            // exception the method declares.
            throw new ServiceException(e);
        }
        return getContentRepositoryURI(endpoint);
    }


    @Override
    public ContentRepositoryURI getContentRepositoryURI(URL portAddress) throws ServiceException {
        try {
            ContentRepositoryURISoapBindingStub _stub = new ContentRepositoryURISoapBindingStub(portAddress, this);
            _stub.setPortName(getContentRepositoryURIWSDDServiceName());
            return _stub;
        }
        catch (AxisFault fault) {
            // Stub construction failures are not reported. The caller gets null, and getPort by
            // QName passes that null straight through.
            return null;
        }
    }


    public void setContentRepositoryURIEndpointAddress(String address) {
        ContentRepositoryURI_address = address;
    }



    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches ContentRepositoryURI or any subtype. A null interface throws inside
            // isAssignableFrom and is rewrapped by the catch below, as is a malformed address.
            if (ContentRepositoryURI.class.isAssignableFrom(serviceEndpointInterface)) {
                ContentRepositoryURISoapBindingStub _stub =
                    new ContentRepositoryURISoapBindingStub(new URL(ContentRepositoryURI_address), this);
                _stub.setPortName(getContentRepositoryURIWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }


    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // The namespace is ignored, and the interface argument is unused on this branch. For any
        // other local name, the class-based lookup must succeed before the stub is renamed to the
        // full QName.
        if ("ContentRepositoryURI".equals(inputPortName)) {
            return getContentRepositoryURI();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }


    public QName getServiceName() {
        return new QName("http://xml.qualara.com/contentRepositoryURI/wsdl", "ContentRepositoryURIService");
    }


    private HashSet ports = null;


    public Iterator getPorts() {
        // The set is lazily created once and then reused for every later call. It contains exactly
        // one port QName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://xml.qualara.com/contentRepositoryURI/wsdl", "ContentRepositoryURI"));
        }
        return ports.iterator();
    }


    public void setEndpointAddress(String portName, String address) throws ServiceException {
        if ("ContentRepositoryURI".equals(portName)) {
            setContentRepositoryURIEndpointAddress(address);
        }
        else  {
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }


    /**
     * Only getLocalPart() is forwarded. Passing a null QName fails with NullPointerException
     * before any check runs.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
