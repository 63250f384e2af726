/*
 * JAX-RPC service of the coordinator with three ports: status, configuration and routing. Each
 * port is offered as an address string and as a port getter, either at the default address or at a
 * given URL.
 */
package com.qualara.cop.ws.axis;

import javax.xml.rpc.ServiceException;

/**
 * The coordinator's Axis service: its status, configuration and routing ports.
 */
public interface SPSSCOP extends javax.xml.rpc.Service {

    String getStatusAddress();

    StatusService getStatus() throws ServiceException;

    StatusService getStatus(java.net.URL portAddress) throws ServiceException;

    String getConfigurationAddress();

    ConfigurationService getConfiguration() throws ServiceException;

    ConfigurationService getConfiguration(java.net.URL portAddress) throws ServiceException;

    String getRoutingAddress();

    RoutingService getRouting() throws ServiceException;

    RoutingService getRouting(java.net.URL portAddress) throws ServiceException;
}
