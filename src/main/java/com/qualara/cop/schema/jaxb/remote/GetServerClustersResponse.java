/*
 * Reply wrapper for getServerClusters: a remote-namespace root wrapping a single serverClusters
 * container element from the base namespace. The container, not this wrapper, holds the individual
 * clusters.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServerClusters;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serverClusters"
})
@XmlRootElement(name = "getServerClustersResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServerClustersResponse {

    // Marked required, yet the field is null when the reply carried no serverClusters element.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServerClusters serverClusters;

    public ServerClusters getServerClusters() {
        return serverClusters;
    }

    public void setServerClusters(ServerClusters value) {
        this.serverClusters = value;
    }

}
