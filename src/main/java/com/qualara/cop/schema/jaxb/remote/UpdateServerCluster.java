/*
 * Request to update a server cluster, carrying one required server-cluster element in the cop
 * namespace beneath an updateServerCluster root in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServerCluster;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"serverCluster"})
@XmlRootElement(name = "updateServerCluster", namespace = "http://xml.qualara.com/cop/remote")
public class UpdateServerCluster
{
    // The whole cluster element is sent here, whereas GetServicesFromServerCluster sends only a
    // cluster id.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServerCluster serverCluster;

    public ServerCluster getServerCluster()
    {
        return this.serverCluster;
    }

    public void setServerCluster(ServerCluster value)
    {
        this.serverCluster = value;
    }
}
