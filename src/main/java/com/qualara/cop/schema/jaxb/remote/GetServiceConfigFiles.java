/*
 * Request wrapper for getServiceConfigFiles, rooted in the remote namespace. Its single required
 * configFilesRequest element, from the base namespace, carries all parameters of the call.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.ConfigFilesRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configFilesRequest"
})
@XmlRootElement(name = "getServiceConfigFiles", namespace = "http://xml.qualara.com/cop/remote")
public class GetServiceConfigFiles {

    // The required flag shapes the derived schema only; callers must set a value before
    // marshalling.
    @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
    protected ConfigFilesRequest configFilesRequest;

    public ConfigFilesRequest getConfigFilesRequest() {
        return configFilesRequest;
    }

    public void setConfigFilesRequest(ConfigFilesRequest value) {
        this.configFilesRequest = value;
    }

}
