/*
 * Binds the deleteResource root element to a uri string followed by optional
 * ResourceRetrievalOptions. The propOrder fixes the output order: uri is written first and the
 * options element second.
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
@XmlRootElement(name = "deleteResource", namespace = "http://xml.qualara.com/repository/remote")
public class DeleteResource {

    // Its element name defaults to the field name. Marking it required affects the schema, not
    // unmarshalling without validation, where a missing uri is left null.
    @XmlElement(required = true)
    protected String uri;
    // Optional and in the repository namespace rather than the remote one; a null value is omitted
    // from the output.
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
