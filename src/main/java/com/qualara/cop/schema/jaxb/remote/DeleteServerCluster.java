/*
 * Request wrapper for deleteServerCluster, rooted in the remote namespace. It carries one required
 * clusterId element from the base namespace to select the cluster.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ClusterId;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clusterId"
})
@XmlRootElement(name = "deleteServerCluster", namespace = "http://xml.qualara.com/cop/remote")
public class DeleteServerCluster {

    // required = true only affects the derived schema; neither the setter nor the getter checks
    // for null.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ClusterId clusterId;

    public ClusterId getClusterId() {
        return clusterId;
    }

    public void setClusterId(ClusterId value) {
        this.clusterId = value;
    }

}
