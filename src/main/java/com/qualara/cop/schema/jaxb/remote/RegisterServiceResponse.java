/*
 * Reply to registerService, carrying a single required status-response element in the cop
 * namespace inside a root element in the remote namespace.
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
@XmlRootElement(name = "registerServiceResponse", namespace = "http://xml.qualara.com/cop/remote")
public class RegisterServiceResponse
{
    // Shares this shape with UpdateServiceResponse, while the config-file and server-cluster
    // update replies carry a plain response element instead.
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
