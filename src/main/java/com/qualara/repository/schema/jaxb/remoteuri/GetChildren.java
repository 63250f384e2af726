/*
 * Binds the getChildren root element to a parentURI string, a SelectedMetadata and optional
 * ResourceRetrievalOptions. The propOrder fixes their output order in that sequence.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parentURI",
    "selectedMetadata",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "getChildren", namespace = "http://xml.qualara.com/repository/remote")
public class GetChildren {

    // The element name is taken from the field name, parentURI. It is required only in the schema:
    // unvalidated input lacking it leaves this null.
    @XmlElement(required = true)
    protected String parentURI;
    // Required and nillable. A null value is still written, as an element with xsi:nil="true",
    // rather than being dropped, and a nil element in input becomes null here.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
    protected SelectedMetadata selectedMetadata;
    // Optional, from the repository namespace; null leaves the element out entirely.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    public String getParentURI() {
        return parentURI;
    }

    public void setParentURI(String value) {
        this.parentURI = value;
    }

    public SelectedMetadata getSelectedMetadata() {
        return selectedMetadata;
    }

    public void setSelectedMetadata(SelectedMetadata value) {
        this.selectedMetadata = value;
    }

    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return resourceRetrievalOptions;
    }

    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
    }

}
