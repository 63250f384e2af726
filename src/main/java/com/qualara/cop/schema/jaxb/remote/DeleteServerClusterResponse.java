/*
 * Reply wrapper for deleteServerCluster. Unlike the create reply, it returns a generic Response
 * element from the base namespace rather than a cluster id.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.Response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "response"
})
@XmlRootElement(name = "deleteServerClusterResponse", namespace = "http://xml.qualara.com/cop/remote")
public class DeleteServerClusterResponse {

    // Mandatory in the schema, though the field stays null if unmarshalled XML omitted it.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response value) {
        this.response = value;
    }

}
