/*
 * Models the getServicesByType request as one service-request element followed by any number of
 * property-value elements, written in that order by propOrder. The root sits in the remote
 * namespace while both children use the cop namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.PropertyValue;
import com.qualara.cop.schema.jaxb.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"serviceRequest", "propertyValue"})
@XmlRootElement(name = "getServicesByType", namespace = "http://xml.qualara.com/cop/remote")
public class GetServicesByType
{
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServiceRequest serviceRequest;

    // Without the required flag the repeated element may be absent from the XML, which leaves the
    // list empty or null.
    @XmlElement(namespace = "http://xml.qualara.com/cop")
    protected List<PropertyValue> propertyValue;

    public ServiceRequest getServiceRequest()
    {
        return this.serviceRequest;
    }

    public void setServiceRequest(ServiceRequest value)
    {
        this.serviceRequest = value;
    }

    // Creates the list on first call and returns the live list, so callers add values to it
    // directly; there is no setter for this field.
    public List<PropertyValue> getPropertyValue()
    {
        if (this.propertyValue == null) {
            this.propertyValue = new ArrayList();
        }
        return this.propertyValue;
    }
}
