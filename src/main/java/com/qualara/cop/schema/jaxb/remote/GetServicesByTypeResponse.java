/*
 * Holds the reply to getServicesByType as a repeated list of managed-server elements under a root
 * in the remote namespace, each element qualified by the cop namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ManagedServer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"managedServer"})
@XmlRootElement(name = "getServicesByTypeResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServicesByTypeResponse
{
    @XmlElement(namespace = "http://xml.qualara.com/cop")
    protected List<ManagedServer> managedServer;

    // Lazily creates the list, so it never returns null even when the reply held no servers;
    // callers read or add to the returned list itself.
    public List<ManagedServer> getManagedServer()
    {
        if (this.managedServer == null) {
            this.managedServer = new ArrayList();
        }
        return this.managedServer;
    }
}
