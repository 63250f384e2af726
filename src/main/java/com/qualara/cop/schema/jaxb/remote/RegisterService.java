/*
 * Request to register a service, wrapping one required managed-server element from the cop
 * namespace under a registerService root in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ManagedServer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"managedServer"})
@XmlRootElement(name = "registerService", namespace = "http://xml.qualara.com/cop/remote")
public class RegisterService
{
    // Same element and namespace as in UpdateService; only the root element name tells the two
    // requests apart.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ManagedServer managedServer;

    public ManagedServer getManagedServer()
    {
        return this.managedServer;
    }

    public void setManagedServer(ManagedServer value)
    {
        this.managedServer = value;
    }
}
