/*
 * Reply to updateService, carrying one required status-response element from the cop namespace
 * under a root element in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.StatusResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"statusResponse"})
@XmlRootElement(name = "updateServiceResponse", namespace = "http://xml.qualara.com/cop/remote")
public class UpdateServiceResponse
{
    // A status-response element, not the plain response element used by the cluster replies; the
    // field stays null until set or unmarshalled.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected StatusResponse statusResponse;

    public StatusResponse getStatusResponse()
    {
        return this.statusResponse;
    }

    public void setStatusResponse(StatusResponse value)
    {
        this.statusResponse = value;
    }
}
