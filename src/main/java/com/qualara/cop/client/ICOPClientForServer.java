/*
 * Declares the service side of the coordinator client on top of ICOPClient's host, port and
 * credential setters. It covers registration and updates that take a state string and a Vector of
 * PropertyValue, switching the load average on and off with an interval, client start and stop,
 * and reading and storing config files. Only updateServiceSynchronously and
 * getSPSSServiceConfigFiles declare checked exceptions; most of the rest return a boolean.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.PropertyValue;
import com.qualara.cop.schema.SpssService;

import java.io.IOException;
import java.util.Vector;

import javax.xml.rpc.ServiceException;

/**
 * The coordinator client of a service: registers the service and keeps its state and load up to
 * date, and reads and stores the service's configuration files.
 */
public interface ICOPClientForServer extends ICOPClient {

    SpssService getSpssServiceInstance();

    boolean enableSystemLoadAverage(int interval);

    boolean disableSystemLoadAverage();

    boolean registerService();

    boolean registerService(String type, String name, String state, String description, Vector<PropertyValue> propertyValues);

    boolean updateService(String state, Vector<PropertyValue> propertyValues, boolean sync);

    boolean updateService(String name, String state, String description, Vector<PropertyValue> propertyValues, boolean sync);

    /**
     * Unlike the two updateService forms, it takes no sync flag and declares ServiceException and
     * IOException.
     */
    boolean updateServiceSynchronously(String name, String state, String description, Vector<PropertyValue> propertyValues) throws ServiceException, IOException;

    void setConfigFileDirPath(String dirPath);

    boolean initializeCOPClient(String type, String name, String state, String description, Vector<PropertyValue> propertyValues);

    boolean startCOPClient();

    boolean stopCOPClient();

    com.qualara.cop.schema.ConfigFile[] getSPSSServiceConfigFiles(String outputLocation) throws ServiceException, java.rmi.RemoteException, java.net.MalformedURLException;

    boolean storeSPSSServiceConfigFiles(String[] files);
}
