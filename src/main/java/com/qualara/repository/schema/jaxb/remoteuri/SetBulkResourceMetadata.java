/*
 * Request payload for setBulkResourceMetadata: a list of target URIs together with one resource
 * specifier, one metadata selection and optional retrieval options. The uri strings come first,
 * one repeated uri element per entry, followed by the specifier, the metadata and the options, as
 * propOrder dictates. JAXB binds the fields directly.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"uri", "resourceSpecifier", "selectedMetadata", "resourceRetrievalOptions"})
@XmlRootElement(name = "setBulkResourceMetadata", namespace = "http://xml.qualara.com/repository/remote")
public class SetBulkResourceMetadata {
    // A repeated element that JAXB fills itself when unmarshalling; it is null on a new instance
    // until getUri runs.
    @XmlElement(required = true)
    protected List<String> uri;
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // Because it is nillable, a null value is still written as an element marked xsi:nil instead
    // of being omitted like the other null fields.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
    protected SelectedMetadata selectedMetadata;
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    public SetBulkResourceMetadata() {
    }

    // There is no setter: the list is created on first call and callers add URIs to it. For
    // example, two add calls produce two uri elements in that order.
    public List<String> getUri() {
        if (this.uri == null) {
            this.uri = new ArrayList();
        }

        return this.uri;
    }

    public ResourceSpecifier getResourceSpecifier() {
        return this.resourceSpecifier;
    }

    public void setResourceSpecifier(ResourceSpecifier value) {
        this.resourceSpecifier = value;
    }

    public SelectedMetadata getSelectedMetadata() {
        return this.selectedMetadata;
    }

    public void setSelectedMetadata(SelectedMetadata value) {
        this.selectedMetadata = value;
    }

    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return this.resourceRetrievalOptions;
    }

    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
    }
}
