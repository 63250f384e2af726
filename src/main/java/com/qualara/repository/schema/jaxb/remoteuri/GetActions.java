/*
 * Binds the getActions root element to a uri string and optional ResourceRetrievalOptions, with
 * propOrder placing uri first and the options element after it in the output.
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
@XmlRootElement(name = "getActions", namespace = "http://xml.qualara.com/repository/remote")
public class GetActions {

    // Required by the schema, but nothing in the class enforces it; an unvalidated document
    // lacking uri unmarshals with this left null.
    @XmlElement(required = true)
    protected String uri;
    // Optional child from the repository namespace; null means the element is not written.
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
