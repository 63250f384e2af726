/*
 * Request wrapper for getServiceFromServerCluster, rooted in the remote namespace. It selects a
 * service through a single required clusterCriteria element from the base namespace, instead of
 * the ServiceCriteria used by getService.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ClusterCriteria;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clusterCriteria"
})
@XmlRootElement(name = "getServiceFromServerCluster", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceFromServerCluster {

    // Required in the schema, but neither accessor rejects null.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ClusterCriteria clusterCriteria;

    public ClusterCriteria getClusterCriteria() {
        return clusterCriteria;
    }

    public void setClusterCriteria(ClusterCriteria value) {
        this.clusterCriteria = value;
    }

}
