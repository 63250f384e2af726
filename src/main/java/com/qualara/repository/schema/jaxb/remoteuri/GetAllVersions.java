/*
 * Binds the getAllVersions root element to a uri string plus optional ResourceRetrievalOptions.
 * The propOrder makes uri come before the options element when marshalling.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uri",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "getAllVersions", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllVersions {

    // Element name taken from the field. The required flag shapes the schema only, so an
    // unvalidated document without uri leaves this null.
    @XmlElement(required = true)
    protected String uri;
    // Optional, from the repository namespace; a null value is skipped on output.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return resourceRetrievalOptions;
    }

    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
    }

}
