// Stand-in for the coordinator (COP) web services of the content repository host: status, routing and configuration operations over an in-memory registry.
package com.qualara.stubs.repositoryserver;

import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ConfigFile;
import com.qualara.cop.schema.ConfigFilesRequest;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.PropertyValue;
import com.qualara.cop.schema.Request;
import com.qualara.cop.schema.Response;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.ServiceCriteria;
import com.qualara.cop.schema.ServiceRequest;
import com.qualara.cop.schema.StatusResponse;
import com.qualara.cop.schema.types.PropertyNames;
import com.qualara.cop.schema.types.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The operations of the coordinator's Status, Routing and Configuration ports. Services that
 * register are kept by identifier; configuration files are kept by service type; clusters are
 * kept as an administrator stores them. The Axis provider makes one instance per call, so the
 * state is shared through the static store. Axis reads the parameter names of these methods from
 * the class file and knows no invokedynamic, so the class uses no string concatenation with + and
 * no lambdas.
 */
public class CopService {

    private static final Map<String, ManagedServer> SERVICES = new LinkedHashMap<String, ManagedServer>();

    private static final Map<String, List<ConfigFile>> CONFIG_FILES = new LinkedHashMap<String, List<ConfigFile>>();

    private static final List<ServerCluster> CLUSTERS = new ArrayList<ServerCluster>();

    private static int nextId = 1;

    /**
     * Empties the store.
     */
    public static synchronized void clear() {
        SERVICES.clear();
        CONFIG_FILES.clear();
        CLUSTERS.clear();
        nextId = 1;
    }

    /**
     * Stores a cluster of services, as an administrator does on the real host.
     */
    public static synchronized void putServerCluster(ServerCluster cluster) {
        CLUSTERS.add(cluster);
    }

    /**
     * Stores configuration files for the services of a type, as an administrator does on the
     * real host.
     */
    public static synchronized void putConfigFiles(String serviceType, ConfigFile[] files) {
        List<ConfigFile> list = new ArrayList<ConfigFile>();
        for (ConfigFile file : files) {
            list.add(file);
        }
        CONFIG_FILES.put(serviceType, list);
    }

    public Response sanityCheck(Request request) {
        Response response = new Response();
        response.setResp("success");
        return response;
    }

    public StatusResponse registerService(ManagedServer server) {
        synchronized (CopService.class) {
            String id = server.getIdentifier();
            if (id == null || id.length() == 0 || "-1".equals(id)) {
                id = Integer.toString(nextId++);
                server.setIdentifier(id);
            }
            SERVICES.put(id, server);
            return status(server);
        }
    }

    public StatusResponse updateService(ManagedServer server) {
        synchronized (CopService.class) {
            if (!SERVICES.containsKey(server.getIdentifier())) {
                StatusResponse response = status(server);
                response.setErrorCode(1);
                response.setErrorMsg("Unknown service ".concat(String.valueOf(server.getIdentifier())));
                return response;
            }
            SERVICES.put(server.getIdentifier(), server);
            return status(server);
        }
    }

    public ManagedServer[] getServices(ServiceCriteria criteria) {
        synchronized (CopService.class) {
            return SERVICES.values().toArray(new ManagedServer[0]);
        }
    }

    public ManagedServer[] getServicesByType(ServiceRequest request, ServiceCriteria criteria) {
        synchronized (CopService.class) {
            List<ManagedServer> found = new ArrayList<ManagedServer>();
            for (ManagedServer server : SERVICES.values()) {
                if (request.getType() != null && request.getType().equals(server.getServiceType())) {
                    found.add(server);
                }
            }
            return found.toArray(new ManagedServer[0]);
        }
    }

    /**
     * The running service of the type with the least system load, or null when none runs.
     */
    public ManagedServer getService(ServiceRequest request, ServiceCriteria criteria) {
        return leastLoaded(getServicesByType(request, criteria));
    }

    public ServerCluster[] getServerClusters(Request request) {
        synchronized (CopService.class) {
            return CLUSTERS.toArray(new ServerCluster[0]);
        }
    }

    public ManagedServer[] getServicesFromServerCluster(ClusterId clusterId) {
        synchronized (CopService.class) {
            return clusterServices(clusterId).toArray(new ManagedServer[0]);
        }
    }

    /**
     * The running service of the cluster with the least system load, or null when none runs.
     */
    public ManagedServer getServiceFromServerCluster(ClusterCriteria criteria) {
        return leastLoaded(getServicesFromServerCluster(criteria.getClusterId()));
    }

    /**
     * The running one of the services with the least system load, or null when none runs.
     */
    private static ManagedServer leastLoaded(ManagedServer[] servers) {
        synchronized (CopService.class) {
            ManagedServer best = null;
            for (ManagedServer server : servers) {
                if (State.RUNNING.equals(server.getState()) && (best == null || load(server) < load(best))) {
                    best = server;
                }
            }
            return best;
        }
    }

    /**
     * The registered services that the cluster of the identifier names.
     */
    private static List<ManagedServer> clusterServices(ClusterId clusterId) {
        List<ManagedServer> found = new ArrayList<ManagedServer>();
        for (ServerCluster cluster : CLUSTERS) {
            if (cluster.getIdentifier() != null && cluster.getIdentifier().equals(clusterId.getId())) {
                for (String id : cluster.getServiceIdentifiers()) {
                    if (SERVICES.containsKey(id)) {
                        found.add(SERVICES.get(id));
                    }
                }
            }
        }
        return found;
    }

    public ManagedServer getServiceById(ServiceRequest request) {
        synchronized (CopService.class) {
            return SERVICES.get(request.getId());
        }
    }

    public ConfigFile[] getServiceConfigFiles(ConfigFilesRequest request) {
        synchronized (CopService.class) {
            List<ConfigFile> files = CONFIG_FILES.get(request.getServiceType());
            return files == null ? new ConfigFile[0] : files.toArray(new ConfigFile[0]);
        }
    }

    public Response storeServiceConfigFiles(ConfigFile[] files) {
        synchronized (CopService.class) {
            for (ConfigFile file : files) {
                List<ConfigFile> list = CONFIG_FILES.get(file.getFileName());
                if (list == null) {
                    list = new ArrayList<ConfigFile>();
                    CONFIG_FILES.put(file.getFileName(), list);
                }
                list.add(file);
            }
        }
        Response response = new Response();
        response.setResp("success");
        return response;
    }

    private static double load(ManagedServer server) {
        for (PropertyValue value : server.getPropertyValue()) {
            if (PropertyNames.SYSTEMLOADAVERAGE.equals(value.getName())) {
                return Double.parseDouble(value.getValue().getContent());
            }
        }
        return 0;
    }

    private static StatusResponse status(ManagedServer server) {
        StatusResponse response = new StatusResponse();
        response.setId(server.getIdentifier());
        response.setName(server.getName());
        return response;
    }
}
