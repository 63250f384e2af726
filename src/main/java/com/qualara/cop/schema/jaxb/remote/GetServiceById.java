/*
 * Request wrapper for getServiceById, rooted in the remote namespace. Unlike getService, it
 * requires a serviceRequest element and carries no criteria, so the lookup rests on the request's
 * attributes alone.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServiceRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serviceRequest"
})
@XmlRootElement(name = "getServiceById", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceById {

    // Required in the derived schema, though the setter accepts null.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServiceRequest serviceRequest;

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(ServiceRequest value) {
        this.serviceRequest = value;
    }

}
