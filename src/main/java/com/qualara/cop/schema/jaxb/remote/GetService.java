/*
 * Request wrapper for getService, rooted in the remote namespace with two base-namespace children.
 * propOrder marshals the optional serviceRequest before the required serviceCriteria, so an unset
 * request is omitted and the criteria element follows directly.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServiceCriteria;
import com.qualara.cop.schema.jaxb.ServiceRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serviceRequest",
    "serviceCriteria"
})
@XmlRootElement(name = "getService", namespace = "http://xml.qualara.com/cop/remote")
public class GetService {

    // No required flag, so a null value omits the element entirely when marshalling.
    @XmlElement(namespace = "http://xml.qualara.com/cop")
    protected ServiceRequest serviceRequest;
    // Mandatory in the schema; ServiceCriteria carries the propertyValue list that does the
    // matching.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServiceCriteria serviceCriteria;

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(ServiceRequest value) {
        this.serviceRequest = value;
    }

    public ServiceCriteria getServiceCriteria() {
        return serviceCriteria;
    }

    public void setServiceCriteria(ServiceCriteria value) {
        this.serviceCriteria = value;
    }

}
