/*
 * Reply to getServicesFromServerCluster: a root element in the remote namespace wrapping one
 * required managed-servers element from the cop namespace, a single wrapper object rather than the
 * repeated list used in the getServicesByType reply.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ManagedServers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"managedServers"})
@XmlRootElement(name = "getServicesFromServerClusterResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServicesFromServerClusterResponse
{
    // Plain field with a getter and setter; it stays null until set or unmarshalled.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ManagedServers managedServers;

    public ManagedServers getManagedServers()
    {
        return this.managedServers;
    }

    public void setManagedServers(ManagedServers value)
    {
        this.managedServers = value;
    }
}
