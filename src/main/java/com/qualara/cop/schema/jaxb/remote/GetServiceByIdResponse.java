/*
 * Reply wrapper for getServiceById: a remote-namespace root holding one required managedServer
 * element from the base namespace. It has the same shape as the getService and
 * getServiceFromServerCluster replies.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ManagedServer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "managedServer"
})
@XmlRootElement(name = "getServiceByIdResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceByIdResponse {

    // Null if the unmarshalled reply had no managedServer element, despite the required flag.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ManagedServer managedServer;

    public ManagedServer getManagedServer() {
        return managedServer;
    }

    public void setManagedServer(ManagedServer value) {
        this.managedServer = value;
    }

}
