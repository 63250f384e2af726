package com.qualara.cop.ws.jaxws;

import com.qualara.cop.schema.exception.jaxb.ObjectFactory;
import com.qualara.cop.schema.jaxb.ClusterCriteria;
import com.qualara.cop.schema.jaxb.ClusterId;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.ManagedServers;
import com.qualara.cop.schema.jaxb.PropertyValue;
import com.qualara.cop.schema.jaxb.Request;
import com.qualara.cop.schema.jaxb.Response;
import com.qualara.cop.schema.jaxb.ServerCluster;
import com.qualara.cop.schema.jaxb.ServerClusters;
import com.qualara.cop.schema.jaxb.ServiceCriteria;
import com.qualara.cop.schema.jaxb.ServiceRequest;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This is a JAX-WS version of the routingService WSDL service definition.
 */
@WebService(
        name="routingService",
        targetNamespace="http://xml.qualara.com/cop/wsdl")
@XmlSeeAlso({
    ObjectFactory.class,
    com.qualara.cop.schema.jaxb.ObjectFactory.class,
    com.qualara.cop.schema.jaxb.remote.ObjectFactory.class
})
public interface RoutingService {

    /**
     * A simple sanity check to ensure the SOAP stack is working.
     * @param request the request
     * @return Response the status response
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "sanityCheck", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.SanityCheck")
    @ResponseWrapper(localName = "sanityCheckResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.SanityCheckResponse")
    @WebResult(name = "response", targetNamespace = "http://xml.qualara.com/cop")
    public Response sanityCheck(@WebParam(name = "request", targetNamespace = "http://xml.qualara.com/cop") Request request)
        throws CopException;

    /**
     * Fetch the servers fulfilling a ServiceCriteria.
     * @param serviceCriteria the criteria information used to fetch the servers
     * @return ManagedServers the servers matching the serviceCriteria
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServices", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServices")
    @ResponseWrapper(localName = "getServicesResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServicesResponse")
    @WebResult(name = "managedServers", targetNamespace = "http://xml.qualara.com/cop")
    public ManagedServers getServices(@WebParam(name = "serviceCriteria", targetNamespace = "http://xml.qualara.com/cop") ServiceCriteria serviceCriteria)
        throws CopException;

    /**
     * Returns the servers fulfilling a ServiceRequest and property filter.
     * @param serviceRequest the criteria information used to fetch the servers
     * @param propertyValues Specifies the property filter parameters used to filter servers. @see PropertyValue
     * @return the managed servers matching the request
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServicesByType", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServicesByType")
    @ResponseWrapper(localName = "getServicesByTypeResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServicesByTypeResponse")
    @WebResult(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop")
    public List<ManagedServer> getServicesByType(
        @WebParam(name = "serviceRequest", targetNamespace = "http://xml.qualara.com/cop") ServiceRequest serviceRequest,
        @WebParam(name = "propertyValue", targetNamespace = "http://xml.qualara.com/cop") List<PropertyValue> propertyValues)
        throws CopException;

    /**
     * Fetch a single service as described by a ServiceRequest.
     * @param serviceRequest identifies the requester
     * @param serviceCriteria specifies which service
     * @return ManagedServer the single managed server matching the criteria
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getService", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetService")
    @ResponseWrapper(localName = "getServiceResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceResponse")
    @WebResult(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop")
    public ManagedServer getService(
        @WebParam(name = "serviceRequest", targetNamespace = "http://xml.qualara.com/cop") ServiceRequest serviceRequest,
        @WebParam(name = "serviceCriteria", targetNamespace = "http://xml.qualara.com/cop") ServiceCriteria serviceCriteria)
        throws CopException;

    /**
     * Fetch a single server by its id.
     * @param serviceRequest identifies the requester and the server to get
     * @return ManagedServer the managed server matching the request
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServiceById", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceById")
    @ResponseWrapper(localName = "getServiceByIdResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceByIdResponse")
    @WebResult(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop")
    public ManagedServer getServiceById(@WebParam(name = "serviceRequest", targetNamespace = "http://xml.qualara.com/cop") ServiceRequest serviceRequest)
        throws CopException;

    /**
     * Create a server cluster to organize managed services.
     * @param serverCluster the server cluster to create
     * @return ClusterId The id of the created cluster
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "createServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.CreateServerCluster")
    @ResponseWrapper(localName = "createServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.CreateServerClusterResponse")
    @WebResult(name = "clusterId", targetNamespace = "http://xml.qualara.com/cop")
    public ClusterId createServerCluster(@WebParam(name = "serverCluster", targetNamespace = "http://xml.qualara.com/cop") ServerCluster serverCluster)
        throws CopException;

    /**
     * Delete a server cluster.
     * @param clusterId the id of the cluster to delete
     * @return Response the status response
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "deleteServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.DeleteServerCluster")
    @ResponseWrapper(localName = "deleteServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.DeleteServerClusterResponse")
    @WebResult(name = "response", targetNamespace = "http://xml.qualara.com/cop")
    public Response deleteServerCluster(@WebParam(name = "clusterId", targetNamespace = "http://xml.qualara.com/cop") ClusterId clusterId)
        throws CopException;

    /**
     * Update a server cluster.
     * @param serverCluster the cluster to update
     * @return Response the status response
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "updateServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.UpdateServerCluster")
    @ResponseWrapper(localName = "updateServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.UpdateServerClusterResponse")
    @WebResult(name = "response", targetNamespace = "http://xml.qualara.com/cop")
    public Response updateServerCluster(@WebParam(name = "serverCluster", targetNamespace = "http://xml.qualara.com/cop") ServerCluster serverCluster)
        throws CopException;

    /**
     * Retrieve ManagedServer items for all servers in a server cluster
     * @param clusterId Specifies the cluster to get services from
     * @return ManagedServers the managed servers in the cluster
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServicesFromServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServicesFromServerCluster")
    @ResponseWrapper(localName = "getServicesFromServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServicesFromServerClusterResponse")
    @WebResult(name = "managedServers", targetNamespace = "http://xml.qualara.com/cop")
    public ManagedServers getServicesFromServerCluster(@WebParam(name = "clusterId", targetNamespace = "http://xml.qualara.com/cop") ClusterId clusterId)
        throws CopException;

    /**
     * Select a single server from a server cluster.
     * @param clusterCriteria Specifies the cluster and properties used to select a server from it
     * @return ManagedServer the selected server
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServiceFromServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceFromServerCluster")
    @ResponseWrapper(localName = "getServiceFromServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServiceFromServerClusterResponse")
    @WebResult(name = "managedServer", targetNamespace = "http://xml.qualara.com/cop")
    public ManagedServer getServiceFromServerCluster(@WebParam(name = "clusterCriteria", targetNamespace = "http://xml.qualara.com/cop") ClusterCriteria clusterCriteria)
        throws CopException;

    /**
     * Retrieve server cluster by ID.
     * @param clusterId Specifies the cluster to retrieve
     * @return ServerCluster The specific server cluster
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServerCluster", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServerCluster")
    @ResponseWrapper(localName = "getServerClusterResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServerClusterResponse")
    @WebResult(name = "serverCluster", targetNamespace = "http://xml.qualara.com/cop")
    public ServerCluster getServerCluster(@WebParam(name = "clusterId", targetNamespace = "http://xml.qualara.com/cop") ClusterId clusterId)
        throws CopException;

    /**
     * Retrieve the server clusters.
     * @param request the request
     * @return ServerClusters the server clusters
     * @throws CopException
     */
    @WebMethod
    @RequestWrapper(localName = "getServerClusters", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServerClusters")
    @ResponseWrapper(localName = "getServerClustersResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetServerClustersResponse")
    @WebResult(name = "serverClusters", targetNamespace = "http://xml.qualara.com/cop")
    public ServerClusters getServerClusters(@WebParam(name = "request", targetNamespace = "http://xml.qualara.com/cop") Request request)
        throws CopException;

    /**
     * Fetch internal version details.
     * @return  version the version string of the service
     */
    @WebMethod
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://xml.qualara.com/cop/remote", className = "com.qualara.cop.schema.jaxb.remote.GetVersionResponse")
    @WebResult(name = "version", targetNamespace = "")
    public String getVersion();

}
