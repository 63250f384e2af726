/*
 * Reply wrapper for getService: a remote-namespace root holding one required managedServer element
 * from the base namespace. It has the same payload as getServiceById and
 * getServiceFromServerCluster replies, differing only in root element name.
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
@XmlRootElement(name = "getServiceResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceResponse {

    // Null after unmarshalling when the reply omitted it, since the required flag is not checked
    // at runtime.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ManagedServer managedServer;

    public ManagedServer getManagedServer() {
        return managedServer;
    }

    public void setManagedServer(ManagedServer value) {
        this.managedServer = value;
    }

}
