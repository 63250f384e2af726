/*
 * Request payload for the remote removeLabel element. It holds the target resource URI, the label
 * to take off it and optional retrieval options, written in that order as propOrder fixes. JAXB
 * binds the fields directly.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"targetURI", "label", "resourceRetrievalOptions"})
@XmlRootElement(name = "removeLabel", namespace = "http://xml.qualara.com/repository/remote")
public class RemoveLabel {
    // targetURI and label are declared required, but the setters accept null, and a null field is
    // dropped from the marshalled element.
    @XmlElement(required = true)
    protected String targetURI;
    @XmlElement(required = true)
    protected String label;
    // Optional, and bound in the repository namespace rather than the remote one.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    public RemoveLabel() {
    }

    public String getTargetURI() {
        return this.targetURI;
    }

    public void setTargetURI(String value) {
        this.targetURI = value;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return this.resourceRetrievalOptions;
    }

    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
    }
}
