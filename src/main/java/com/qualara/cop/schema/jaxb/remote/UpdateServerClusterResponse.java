/*
 * Reply to updateServerCluster, holding a single required response element from the cop namespace
 * inside a root element in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.Response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"response"})
@XmlRootElement(name = "updateServerClusterResponse", namespace = "http://xml.qualara.com/cop/remote")
public class UpdateServerClusterResponse
{
    // The accessors read and write this field directly; it remains null if the reply lacked the
    // element.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected Response response;

    public Response getResponse()
    {
        return this.response;
    }

    public void setResponse(Response value)
    {
        this.response = value;
    }
}
