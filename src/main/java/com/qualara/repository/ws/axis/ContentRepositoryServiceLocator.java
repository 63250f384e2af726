/*
 * Builds Axis client stubs for one repository port and keeps the endpoint address and port name
 * that each new stub receives. getContentRepository() parses the stored address string into a URL
 * and passes it to the URL overload. That overload constructs a ContentRepositorySoapBindingStub
 * tied to this service and stamps it with the current port name. The JAX-RPC getPort and
 * setEndpointAddress overloads dispatch on the port local name "ContentRepository" and read or
 * write the same two fields. Both fields are plain mutable state, so a setter changes only stubs
 * created after it runs.
 */
package com.qualara.repository.ws.axis;

import com.qualara.repository.ContentRepository;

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
public class ContentRepositoryServiceLocator extends Service implements ContentRepositoryService {

    public ContentRepositoryServiceLocator() {
    }


    public ContentRepositoryServiceLocator(EngineConfiguration config) {
        super(config);
    }


    public ContentRepositoryServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }



    /**
     * The string is parsed each time a stub is requested, so an invalid value fails only when a
     * stub is asked for, not when it is set.
     */
    private String ContentRepository_address = "http://localhost:8080/cr-ws/services/ContentRepository";

    @Override
    public String getContentRepositoryAddress() {
        return ContentRepository_address;
    }


    private String ContentRepositoryWSDDServiceName = "ContentRepository";


    public String getContentRepositoryWSDDServiceName() {
        return ContentRepositoryWSDDServiceName;
    }


    public void setContentRepositoryWSDDServiceName(String name) {
        ContentRepositoryWSDDServiceName = name;
    }


    @Override
    public ContentRepository getContentRepository() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(ContentRepository_address);
        }
        catch (MalformedURLException e) {
            // Wrapping keeps the checked MalformedURLException within the ServiceException
            // contract of the interface method.
            throw new ServiceException(e);
        }
        return getContentRepository(endpoint);
    }


    @Override
    public ContentRepository getContentRepository(URL portAddress) throws ServiceException {
        try {
            ContentRepositorySoapBindingStub _stub = new ContentRepositorySoapBindingStub(portAddress, this);
            _stub.setPortName(getContentRepositoryWSDDServiceName());
            return _stub;
        }
        catch (AxisFault fault) {
            // The AxisFault is swallowed here, so callers of either getContentRepository overload,
            // including getPort by QName, may receive null.
            return null;
        }
    }


    public void setContentRepositoryEndpointAddress(String address) {
        ContentRepository_address = address;
    }



    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // isAssignableFrom accepts ContentRepository and its subtypes. A null class makes it
            // throw, and the Throwable catch wraps that, just as it wraps a malformed stored
            // address.
            if (ContentRepository.class.isAssignableFrom(serviceEndpointInterface)) {
                ContentRepositorySoapBindingStub _stub =
                    new ContentRepositorySoapBindingStub(new URL(ContentRepository_address), this);
                _stub.setPortName(getContentRepositoryWSDDServiceName());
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
        // Only the local part is compared, so a QName in any namespace with this local name gets
        // the stored-address stub whatever interface is passed. Other names fall back to the class
        // lookup, and the resulting stub then carries the full given QName as its port name.
        if ("ContentRepository".equals(inputPortName)) {
            return getContentRepository();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }


    public QName getServiceName() {
        return new QName("http://xml.qualara.com/repository/wsdl", "ContentRepositoryService");
    }


    private HashSet ports = null;


    public Iterator getPorts() {
        // The set is built on the first call and reused afterwards. It holds the single port this
        // locator serves.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://xml.qualara.com/repository/wsdl", "ContentRepository"));
        }
        return ports.iterator();
    }


    public void setEndpointAddress(String portName, String address) throws ServiceException {
        if ("ContentRepository".equals(portName)) {
            setContentRepositoryEndpointAddress(address);
        }
        else  {
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }


    /**
     * The namespace is dropped, so only the local part selects the port. A null QName throws
     * NullPointerException.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
