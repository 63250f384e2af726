/*
 * Registry that JAXB consults to create the request and reply root element classes in this
 * package, so a context built from the package name can find them. Each method constructs a new
 * object with default field values; no fields are filled and no state is shared between calls.
 * Requests and replies come in pairs, such as getServices and getServicesResponse. A new root
 * element class must be reachable from here, for example through a create method, to be known to a
 * context built on the package.
 */
package com.qualara.cop.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation marks this class as the factory JAXB looks up when a context is created from the
 * package.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Returned objects are independent of one another; the factory keeps no reference to any of
     * them.
     */
    public GetServerClustersResponse createGetServerClustersResponse()
    {
        return new GetServerClustersResponse();
    }

    public StoreServiceConfigFiles createStoreServiceConfigFiles()
    {
        return new StoreServiceConfigFiles();
    }

    public CreateServerClusterResponse createCreateServerClusterResponse()
    {
        return new CreateServerClusterResponse();
    }

    public GetVersionResponse createGetVersionResponse()
    {
        return new GetVersionResponse();
    }

    public RegisterServiceResponse createRegisterServiceResponse()
    {
        return new RegisterServiceResponse();
    }

    /**
     * The returned reply's server list stays null until its getter is first called, which then
     * creates it.
     */
    public GetServicesByTypeResponse createGetServicesByTypeResponse()
    {
        return new GetServicesByTypeResponse();
    }

    /**
     * GetVersion has no fields, so the returned object already forms a complete request.
     */
    public GetVersion createGetVersion()
    {
        return new GetVersion();
    }

    public UpdateService createUpdateService()
    {
        return new UpdateService();
    }

    public SanityCheck createSanityCheck()
    {
        return new SanityCheck();
    }

    public SanityCheckResponse createSanityCheckResponse()
    {
        return new SanityCheckResponse();
    }

    public GetServicesFromServerCluster createGetServicesFromServerCluster()
    {
        return new GetServicesFromServerCluster();
    }

    public GetServices createGetServices()
    {
        return new GetServices();
    }

    public GetServiceByIdResponse createGetServiceByIdResponse()
    {
        return new GetServiceByIdResponse();
    }

    public GetServiceResponse createGetServiceResponse()
    {
        return new GetServiceResponse();
    }

    public UpdateServerClusterResponse createUpdateServerClusterResponse()
    {
        return new UpdateServerClusterResponse();
    }

    /**
     * The property-value list of the returned request is created lazily by its getter, not here.
     */
    public GetServicesByType createGetServicesByType()
    {
        return new GetServicesByType();
    }

    public GetServerClusters createGetServerClusters()
    {
        return new GetServerClusters();
    }

    public RegisterService createRegisterService()
    {
        return new RegisterService();
    }

    public GetServerCluster createGetServerCluster()
    {
        return new GetServerCluster();
    }

    public UpdateServiceResponse createUpdateServiceResponse()
    {
        return new UpdateServiceResponse();
    }

    public DeleteServerCluster createDeleteServerCluster()
    {
        return new DeleteServerCluster();
    }

    public GetServicesFromServerClusterResponse createGetServicesFromServerClusterResponse()
    {
        return new GetServicesFromServerClusterResponse();
    }

    public GetServiceFromServerClusterResponse createGetServiceFromServerClusterResponse()
    {
        return new GetServiceFromServerClusterResponse();
    }

    public StoreServiceConfigFilesResponse createStoreServiceConfigFilesResponse()
    {
        return new StoreServiceConfigFilesResponse();
    }

    public GetServiceFromServerCluster createGetServiceFromServerCluster()
    {
        return new GetServiceFromServerCluster();
    }

    public GetServicesResponse createGetServicesResponse()
    {
        return new GetServicesResponse();
    }

    public GetServiceConfigFilesResponse createGetServiceConfigFilesResponse()
    {
        return new GetServiceConfigFilesResponse();
    }

    public CreateServerCluster createCreateServerCluster()
    {
        return new CreateServerCluster();
    }

    public DeleteServerClusterResponse createDeleteServerClusterResponse()
    {
        return new DeleteServerClusterResponse();
    }

    public UpdateServerCluster createUpdateServerCluster()
    {
        return new UpdateServerCluster();
    }

    public GetService createGetService()
    {
        return new GetService();
    }

    public GetServerClusterResponse createGetServerClusterResponse()
    {
        return new GetServerClusterResponse();
    }

    public GetServiceById createGetServiceById()
    {
        return new GetServiceById();
    }

    public GetServiceConfigFiles createGetServiceConfigFiles()
    {
        return new GetServiceConfigFiles();
    }
}
