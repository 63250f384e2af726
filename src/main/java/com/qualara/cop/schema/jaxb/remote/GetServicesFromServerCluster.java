/*
 * Models the getServicesFromServerCluster request, whose only content is a required cluster-id
 * element in the cop namespace beneath a root element in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ClusterId;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"clusterId"})
@XmlRootElement(name = "getServicesFromServerCluster", namespace = "http://xml.qualara.com/cop/remote")
public class GetServicesFromServerCluster
{
    // Marked required in the binding, but the setter accepts null without any check.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ClusterId clusterId;

    public ClusterId getClusterId()
    {
        return this.clusterId;
    }

    public void setClusterId(ClusterId value)
    {
        this.clusterId = value;
    }
}
