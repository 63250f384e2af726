/*
 * Reply to storeServiceConfigFiles, wrapping one required response element from the cop namespace
 * under a root element in the remote namespace.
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
@XmlRootElement(name = "storeServiceConfigFilesResponse", namespace = "http://xml.qualara.com/cop/remote")
public class StoreServiceConfigFilesResponse
{
    // Null until the setter runs or unmarshalling fills it; the accessors do nothing beyond
    // reading and writing this field.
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
