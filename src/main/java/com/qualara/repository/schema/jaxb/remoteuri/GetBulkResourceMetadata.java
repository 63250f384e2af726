/*
 * Binds the getBulkResourceMetadata root element to a list of uri strings, one SelectedMetadata
 * and optional ResourceRetrievalOptions. The propOrder writes them in that order: all uri
 * elements, then the metadata selection, then the options.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uri",
    "selectedMetadata",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "getBulkResourceMetadata", namespace = "http://xml.qualara.com/repository/remote")
public class GetBulkResourceMetadata {

    // Each string becomes its own uri element, repeated in list order. For example, two entries
    // produce two uri elements, while an empty list produces none.
    @XmlElement(required = true)
    protected List<String> uri;
    // Both required and nillable. A null value is therefore still written, as a SelectedMetadata
    // element marked xsi:nil="true", and such an element in input unmarshals back to null.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
    protected SelectedMetadata selectedMetadata;
    // Optional and omitted when null, unlike the nillable element above.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    // Creates the list on first call and returns it live. Callers add URIs to the returned list,
    // since no setter exists.
    public List<String> getUri() {
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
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
