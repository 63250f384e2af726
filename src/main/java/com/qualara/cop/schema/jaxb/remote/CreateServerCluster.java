/*
 * Request wrapper for the createServerCluster operation, rooted in the remote namespace. Its
 * single serverCluster child belongs to the base cop namespace, so the wrapper and its payload use
 * different namespace URIs.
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
@XmlRootElement(name = "createServerCluster", namespace = "http://xml.qualara.com/cop/remote")
public class CreateServerCluster {

    // required = true marks the element as mandatory in the schema JAXB derives, but the setter
    // still accepts null.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServerCluster serverCluster;

    public ServerCluster getServerCluster() {
        return serverCluster;
    }

    public void setServerCluster(ServerCluster value) {
        this.serverCluster = value;
    }

}
