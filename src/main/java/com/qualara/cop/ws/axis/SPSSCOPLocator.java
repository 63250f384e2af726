/*
 * Builds Axis client stubs for the three ports of one web service, Status, Configuration and
 * Routing, each with its own mutable endpoint address and port name. Every port follows the same
 * path: getX() parses the stored address into a URL and passes it to getX(URL), which constructs
 * the stub and sets the stored port name on it. The generic getPort and setEndpointAddress methods
 * dispatch on the port's local name or the requested interface to the same per-port fields.
 * Addresses and names are read when a stub is created, so the setters must run before fetching any
 * stub they should affect.
 */
package com.qualara.cop.ws.axis;

/**
 * Axis service locator for the SPSSCOP service.
 */
@Deprecated
public class SPSSCOPLocator extends org.apache.axis.client.Service implements com.qualara.cop.ws.axis.SPSSCOP {

    public SPSSCOPLocator() {
    }


    public SPSSCOPLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * The WSDL location and service QName go to the Axis Service superclass, but the per-port
     * address fields still start at their localhost defaults, and getStatus and its siblings read
     * those fields.
     */
    public SPSSCOPLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for Status
    private java.lang.String Status_address = "http://localhost/spsscop-ws/services/Status";

    /**
     * Returns the address getStatus() will parse; it changes only through setStatusEndpointAddress
     * or setEndpointAddress with "Status".
     */
    public java.lang.String getStatusAddress() {
        return Status_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String StatusWSDDServiceName = "Status";

    public java.lang.String getStatusWSDDServiceName() {
        return StatusWSDDServiceName;
    }

    /**
     * The new name is applied as the port name only to stubs created afterwards by getStatus or
     * getPort.
     */
    public void setStatusWSDDServiceName(java.lang.String name) {
        StatusWSDDServiceName = name;
    }

    /**
     * Used to get inter-op service
     */
    public com.qualara.cop.ws.axis.StatusService getStatus() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A malformed stored address comes back as a ServiceException that wraps the
            // MalformedURLException, not as a null result.
            endpoint = new java.net.URL(Status_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getStatus(endpoint);
    }

    /**
     * An AxisFault during stub construction yields null rather than an exception, so callers of
     * this method and of getStatus() have to check for null; getPort(Class) handles the same
     * failure differently.
     */
    public com.qualara.cop.ws.axis.StatusService getStatus(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            StatusServiceStub _stub = new StatusServiceStub(portAddress, this);
            _stub.setPortName(getStatusWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * The address is only stored here; it is not checked until the next getStatus or getPort call
     * parses it, and a value such as "not a url" then fails with ServiceException.
     */
    public void setStatusEndpointAddress(java.lang.String address) {
        Status_address = address;
    }

    // Use to get a proxy class for Configuration
    private java.lang.String Configuration_address = "http://localhost/spsscop-ws/services/Configuration";

    public java.lang.String getConfigurationAddress() {
        return Configuration_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String ConfigurationWSDDServiceName = "Configuration";

    public java.lang.String getConfigurationWSDDServiceName() {
        return ConfigurationWSDDServiceName;
    }

    public void setConfigurationWSDDServiceName(java.lang.String name) {
        ConfigurationWSDDServiceName = name;
    }

    /**
     * Used to get inter-op service
     */
    public com.qualara.cop.ws.axis.ConfigurationService getConfiguration() throws javax.xml.rpc.ServiceException {
        // Follows the same parse-then-build path as getStatus, using Configuration_address and
        // ConfigurationWSDDServiceName.
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Configuration_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getConfiguration(endpoint);
    }

    public com.qualara.cop.ws.axis.ConfigurationService getConfiguration(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            ConfigurationServiceStub _stub = new ConfigurationServiceStub(portAddress, this);
            _stub.setPortName(getConfigurationWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setConfigurationEndpointAddress(java.lang.String address) {
        Configuration_address = address;
    }

    // Use to get a proxy class for Routing
    private java.lang.String Routing_address = "http://localhost/spsscop-ws/services/Routing";

    public java.lang.String getRoutingAddress() {
        return Routing_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String RoutingWSDDServiceName = "Routing";

    public java.lang.String getRoutingWSDDServiceName() {
        return RoutingWSDDServiceName;
    }

    public void setRoutingWSDDServiceName(java.lang.String name) {
        RoutingWSDDServiceName = name;
    }

    /**
     * Used to get inter-op service
     */
    public com.qualara.cop.ws.axis.RoutingService getRouting() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Routing_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getRouting(endpoint);
    }

    public com.qualara.cop.ws.axis.RoutingService getRouting(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            RoutingServiceStub _stub = new RoutingServiceStub(portAddress, this);
            _stub.setPortName(getRoutingWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setRoutingEndpointAddress(java.lang.String address) {
        Routing_address = address;
    }


    /**
     * Returns a stub for the given service endpoint interface.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Interfaces are tested in the order Status, Configuration, Routing, and the first
        // assignable one wins. Unlike getStatus(URL), any Throwable here, including a
        // MalformedURLException or an AxisFault from stub construction, is wrapped in
        // ServiceException instead of returning null.
        try {
            if (com.qualara.cop.ws.axis.StatusService.class.isAssignableFrom(serviceEndpointInterface)) {
                StatusServiceStub _stub = new StatusServiceStub(new java.net.URL(Status_address), this);
                _stub.setPortName(getStatusWSDDServiceName());
                return _stub;
            }
            if (com.qualara.cop.ws.axis.ConfigurationService.class.isAssignableFrom(serviceEndpointInterface)) {
                ConfigurationServiceStub _stub = new ConfigurationServiceStub(new java.net.URL(Configuration_address), this);
                _stub.setPortName(getConfigurationWSDDServiceName());
                return _stub;
            }
            if (com.qualara.cop.ws.axis.RoutingService.class.isAssignableFrom(serviceEndpointInterface)) {
                RoutingServiceStub _stub = new RoutingServiceStub(new java.net.URL(Routing_address), this);
                _stub.setPortName(getRoutingWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Returns a stub for the given port name, falling back to the service endpoint interface.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so a QName in any namespace with local part "Routing"
        // selects the Routing stub.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("Status".equals(inputPortName)) {
            return getStatus();
        }
        else if ("Configuration".equals(inputPortName)) {
            return getConfiguration();
        }
        else if ("Routing".equals(inputPortName)) {
            return getRouting();
        }
        else  {
            // An unrecognized local name falls back to lookup by interface, and the stub's port
            // name is then replaced with the full QName passed in, overriding the WSDD name set
            // when the stub was created.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // A new QName is built on each call; QName equality compares namespace and local part, so
        // callers should use equals rather than identity.
        return new javax.xml.namespace.QName("http://xml.qualara.com/cop/wsdl", "SPSSCOP");
    }

    private java.util.HashSet ports = null;

    /**
     * The set is built on the first call and reused after that; its three QNames share the
     * namespace used in getServiceName.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://xml.qualara.com/cop/wsdl", "Status"));
            ports.add(new javax.xml.namespace.QName("http://xml.qualara.com/cop/wsdl", "Configuration"));
            ports.add(new javax.xml.namespace.QName("http://xml.qualara.com/cop/wsdl", "Routing"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Port names must match exactly, including case, so "status" falls through to the
        // exception branch.
        if ("Status".equals(portName)) {
            setStatusEndpointAddress(address);
        }
        else if ("Configuration".equals(portName)) {
            setConfigurationEndpointAddress(address);
        }
        else if ("Routing".equals(portName)) {
            setRoutingEndpointAddress(address);
        }
        else 
        { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is used and the namespace is ignored; a null portName throws
        // NullPointerException from getLocalPart.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
