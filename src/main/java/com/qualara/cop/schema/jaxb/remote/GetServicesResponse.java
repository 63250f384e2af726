/*
 * Reply to getServices, carrying one required managed-servers element in the cop namespace under a
 * getServicesResponse root in the remote namespace. Its shape matches the server-cluster reply and
 * differs only in the root name.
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
@XmlRootElement(name = "getServicesResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServicesResponse
{
    // Null until set or filled by unmarshalling.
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
