/*
 * Client stub for the routing port. Every method packs its parameters into an Object array in
 * declared order and passes the operation name, the array and the expected return class to the
 * inherited invoke. It then casts the result to the interface's return type.
 */
package com.qualara.cop.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.Request;
import com.qualara.cop.schema.Response;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.ServiceCriteria;
import com.qualara.cop.schema.ServiceRequest;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the RoutingService port: each method is one call of the operation of the same name.
 */
public class RoutingServiceStub extends AbstractSoapBindingStub implements com.qualara.cop.ws.axis.RoutingService {

    public RoutingServiceStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // Passes the endpoint, the JAX-RPC service and the remote namespace to the base stub,
        // whose constructor may throw AxisFault.
        super(endpointURL, service, "http://xml.qualara.com/cop/remote");
    }

    public Response sanityCheck(Request request) throws java.rmi.RemoteException {
        // A null reply passes the cast and is returned as null to the caller.
        return (Response) invoke("sanityCheck", new Object[] { request }, Response.class);
    }

    public ManagedServer[] getServices(ServiceCriteria serviceCriteria) throws java.rmi.RemoteException {
        // An array return needs the reply to be a real ManagedServer[] instance; an Object[]
        // holding servers would fail this cast with ClassCastException.
        return (ManagedServer[]) invoke("getServices", new Object[] { serviceCriteria }, ManagedServer[].class);
    }

    public ManagedServer[] getServicesByType(ServiceRequest serviceRequest, ServiceCriteria serviceCriteria) throws java.rmi.RemoteException {
        // The array keeps the parameter order, serviceRequest before serviceCriteria.
        return (ManagedServer[]) invoke("getServicesByType", new Object[] { serviceRequest, serviceCriteria }, ManagedServer[].class);
    }

    public ManagedServer getService(ServiceRequest serviceRequest, ServiceCriteria serviceCriteria) throws java.rmi.RemoteException {
        // Same two arguments as getServicesByType, but the expected class is ManagedServer, so one
        // server comes back rather than an array.
        return (ManagedServer) invoke("getService", new Object[] { serviceRequest, serviceCriteria }, ManagedServer.class);
    }

    public ManagedServer getServiceById(ServiceRequest serviceRequest) throws java.rmi.RemoteException {
        return (ManagedServer) invoke("getServiceById", new Object[] { serviceRequest }, ManagedServer.class);
    }

    public ServerCluster[] getServerClusters(Request request) throws java.rmi.RemoteException {
        // The same cast rule as the ManagedServer arrays applies here: the reply must be a
        // ServerCluster[] instance.
        return (ServerCluster[]) invoke("getServerClusters", new Object[] { request }, ServerCluster[].class);
    }

    public ServerCluster getServerCluster(ClusterId clusterId) throws java.rmi.RemoteException {
        return (ServerCluster) invoke("getServerCluster", new Object[] { clusterId }, ServerCluster.class);
    }

    public ManagedServer[] getServicesFromServerCluster(ClusterId clusterId) throws java.rmi.RemoteException {
        // Shares the ClusterId argument of getServerCluster but expects a ManagedServer[] back.
        return (ManagedServer[]) invoke("getServicesFromServerCluster", new Object[] { clusterId }, ManagedServer[].class);
    }

    public ManagedServer getServiceFromServerCluster(ClusterCriteria clusterCriteria) throws java.rmi.RemoteException {
        return (ManagedServer) invoke("getServiceFromServerCluster", new Object[] { clusterCriteria }, ManagedServer.class);
    }

    public ClusterId createServerCluster(ServerCluster serverCluster) throws java.rmi.RemoteException {
        // Create expects a ClusterId back, unlike delete and update, which expect a Response.
        return (ClusterId) invoke("createServerCluster", new Object[] { serverCluster }, ClusterId.class);
    }

    public Response deleteServerCluster(ClusterId clusterId) throws java.rmi.RemoteException {
        return (Response) invoke("deleteServerCluster", new Object[] { clusterId }, Response.class);
    }

    public Response updateServerCluster(ServerCluster serverCluster) throws java.rmi.RemoteException {
        return (Response) invoke("updateServerCluster", new Object[] { serverCluster }, Response.class);
    }
}
