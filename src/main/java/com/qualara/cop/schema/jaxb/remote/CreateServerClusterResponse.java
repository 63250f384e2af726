/*
 * Reply wrapper for createServerCluster: a remote-namespace root holding one required clusterId
 * element from the base namespace.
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
@XmlRootElement(name = "createServerClusterResponse", namespace = "http://xml.qualara.com/cop/remote")
public class CreateServerClusterResponse {

    // The single payload of the reply; it is null when unmarshalled XML lacked the element,
    // because nothing here checks the required flag.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ClusterId clusterId;

    public ClusterId getClusterId() {
        return clusterId;
    }

    public void setClusterId(ClusterId value) {
        this.clusterId = value;
    }

}
