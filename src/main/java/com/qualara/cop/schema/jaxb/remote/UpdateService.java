/*
 * Request to update a service, sending one required managed-server element in the cop namespace
 * inside an updateService root in the remote namespace.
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
@XmlRootElement(name = "updateService", namespace = "http://xml.qualara.com/cop/remote")
public class UpdateService
{
    // The payload matches RegisterService exactly; only the root element name differs between the
    // two.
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
