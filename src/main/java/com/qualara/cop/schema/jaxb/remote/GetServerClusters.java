/*
 * Request wrapper for getServerClusters, rooted in the remote namespace. It takes a generic
 * Request element from the base namespace instead of a cluster id, because it selects no single
 * cluster.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.Request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request"
})
@XmlRootElement(name = "getServerClusters", namespace = "http://xml.qualara.com/cop/remote")
public class GetServerClusters {

    // Required in the derived schema; the setter still accepts null.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected Request request;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request value) {
        this.request = value;
    }

}
