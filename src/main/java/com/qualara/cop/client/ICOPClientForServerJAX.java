/*
 * Mirrors ICOPClientForServer with jaxb schema types for the service and its property values.
 * Config files come back as one ConfigFileArray instead of an array. Both methods that declare
 * exceptions add CopException to those of the other interface.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.jaxb.PropertyValue;
import com.qualara.cop.schema.jaxb.SpssService;

import java.util.Vector;

/**
 * The coordinator client of a service: registers the service and keeps its state and load up to
 * date, and reads and stores the service's configuration files.
 */
public interface ICOPClientForServerJAX extends ICOPClient {

    SpssService getSpssServiceInstance();

    boolean enableSystemLoadAverage(int interval);

    boolean disableSystemLoadAverage();

    boolean registerService();

    boolean registerService(String type, String name, String state, String description, Vector<PropertyValue> propertyValues);

    boolean updateService(String state, Vector<PropertyValue> propertyValues, boolean sync);

    boolean updateService(String name, String state, String description, Vector<PropertyValue> propertyValues, boolean sync);

    /**
     * MalformedURLException and RemoteException are both IOException subtypes, so a caller
     * catching IOException, ServiceException and CopException covers every declared exception.
     */
    boolean updateServiceSynchronously(String name, String state, String description, Vector<PropertyValue> propertyValues)
        throws javax.xml.rpc.ServiceException, java.net.MalformedURLException, java.rmi.RemoteException, java.io.IOException, com.qualara.cop.ws.jaxws.CopException;

    void setConfigFileDirPath(String dirPath);

    boolean initializeCOPClient(String type, String name, String state, String description, Vector<PropertyValue> propertyValues);

    boolean startCOPClient();

    boolean stopCOPClient();

    /**
     * Same exceptions as ICOPClientForServer's version plus CopException; the result is a
     * ConfigFileArray wrapper, not an array.
     */
    com.qualara.cop.schema.jaxb.ConfigFileArray getSPSSServiceConfigFiles(String outputLocation)
        throws javax.xml.rpc.ServiceException, java.rmi.RemoteException, java.net.MalformedURLException, com.qualara.cop.ws.jaxws.CopException;

    boolean storeSPSSServiceConfigFiles(String[] files);
}
