/*
 * Reply wrapper for getServerCluster: a remote-namespace root wrapping one required serverCluster
 * element from the base namespace. It uses the same payload type that createServerCluster sends.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServerCluster;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serverCluster"
})
@XmlRootElement(name = "getServerClusterResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServerClusterResponse {

    // Null after unmarshalling if the element was absent, since no check backs the required flag.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServerCluster serverCluster;

    public ServerCluster getServerCluster() {
        return serverCluster;
    }

    public void setServerCluster(ServerCluster value) {
        this.serverCluster = value;
    }

}
