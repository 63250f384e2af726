/*
 * Request that stores service configuration files, sending one required config-file-array element
 * in the cop namespace inside a storeServiceConfigFiles root in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ConfigFileArray;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"configFileArray"})
@XmlRootElement(name = "storeServiceConfigFiles", namespace = "http://xml.qualara.com/cop/remote")
public class StoreServiceConfigFiles
{
    // The files travel inside one wrapper element, so unlike GetServicesByType this class keeps no
    // list field of its own.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ConfigFileArray configFileArray;

    public ConfigFileArray getConfigFileArray()
    {
        return this.configFileArray;
    }

    public void setConfigFileArray(ConfigFileArray value)
    {
        this.configFileArray = value;
    }
}
