package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceMaintenanceProviders</code> is used to retrieve a list of the resource
 * maintenance providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getResourceMaintenanceProviders", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceMaintenanceProviders
{

}
