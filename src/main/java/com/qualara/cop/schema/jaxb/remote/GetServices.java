/*
 * Carries the criteria for a getServices request as one XML root element in the remote namespace.
 * That root holds a single child element qualified by the separate cop namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ServiceCriteria;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the field itself, so the getter and setter below serve Java
 * callers only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"serviceCriteria"})
@XmlRootElement(name = "getServices", namespace = "http://xml.qualara.com/cop/remote")
public class GetServices
{
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ServiceCriteria serviceCriteria;

    public ServiceCriteria getServiceCriteria()
    {
        return this.serviceCriteria;
    }

    public void setServiceCriteria(ServiceCriteria value)
    {
        this.serviceCriteria = value;
    }
}
