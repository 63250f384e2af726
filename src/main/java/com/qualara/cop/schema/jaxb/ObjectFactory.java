package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.qualara.cop.schema.jaxb package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
	
	/**
	 * Create a new ServerClusters object.
	 * 
	 * @return ServerClusters
	 */
    public ServerClusters createServerClusters() {
        return new ServerClusters();
    }

    /**
     * Create a new ServerCluster object
     * 
     * @return ServerCluster
     */
    public ServerCluster createServerCluster() {
        return new ServerCluster();
    }

    /**
     * Create a new ConfigFileArray object
     * 
     * @return ConfigFileArray
     */
    public ConfigFileArray createConfigFileArray() {
        return new ConfigFileArray();
    }

    /**
     * Create a new ConfigFile object
     * 
     * @return ConfigFile
     */
    public ConfigFile createConfigFile() {
        return new ConfigFile();
    }
    
    /**
     * Create a new ClusterId object
     * 
     * @return ClusterId
     */
    public ClusterId createClusterId() {
        return new ClusterId();
    }

    /**
     * The factory methods from here on have no Javadoc. Each returns a new, empty instance, with
     * every field null and every list uncreated.
     */
    public StatusResponse createStatusResponse() {
        return new StatusResponse();
    }
    
    public ManagedServer createManagedServer() {
        return new ManagedServer();
    }

    public PropertyValue createPropertyValue() {
        return new PropertyValue();
    }

    public Value createValue() {
        return new Value();
    }

    public Request createRequest() {
        return new Request();
    }

    public Response createResponse() {
        return new Response();
    }

    public ServiceCriteria createServiceCriteria() {
        return new ServiceCriteria();
    }

    public ServiceRequest createServiceRequest() {
        return new ServiceRequest();
    }

    public ManagedServers createManagedServers() {
        return new ManagedServers();
    }

    public ClusterCriteria createClusterCriteria() {
        return new ClusterCriteria();
    }

    public ConfigFilesRequest createConfigFilesRequest() {
        return new ConfigFilesRequest();
    }

    public SpssService createSpssService() {
        return new SpssService();
    }

    public PropertyValueArray createPropertyValueArray() {
        return new PropertyValueArray();
    }

    public ClusterCreateRequest createClusterCreateRequest() {
        return new ClusterCreateRequest();
    }

    /**
     * ServerClusterObj has no XmlRootElement, so an instance made here cannot be marshalled as a
     * document root by itself. It appears only as a type.
     */
    public ServerClusterObj createServerClusterObj() {
        return new ServerClusterObj();
    }

}
