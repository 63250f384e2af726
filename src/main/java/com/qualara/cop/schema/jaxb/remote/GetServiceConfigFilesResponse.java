/*
 * Reply wrapper for getServiceConfigFiles: a remote-namespace root holding one required
 * configFileArray element from the base namespace. That element, rather than this wrapper, holds
 * the returned files.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ConfigFileArray;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configFileArray"
})
@XmlRootElement(name = "getServiceConfigFilesResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceConfigFilesResponse {

    // Null after unmarshalling when the element was absent, because JAXB does not validate
    // required by default.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ConfigFileArray configFileArray;

    public ConfigFileArray getConfigFileArray() {
        return configFileArray;
    }

    public void setConfigFileArray(ConfigFileArray value) {
        this.configFileArray = value;
    }

}
