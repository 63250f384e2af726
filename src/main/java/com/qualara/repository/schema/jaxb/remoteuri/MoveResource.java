/*
 * Request payload for the remote moveResource element. It carries the URI of the resource to move,
 * the URI of the parent it should go under, and optional retrieval options. JAXB reads and writes
 * the fields directly, in the order targetParentURI, sourceURI, options, so the getters and
 * setters serve only Java callers.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"targetParentURI", "sourceURI", "resourceRetrievalOptions"})
@XmlRootElement(name = "moveResource", namespace = "http://xml.qualara.com/repository/remote")
public class MoveResource {
    @XmlElement(required = true)
    protected String targetParentURI;
    @XmlElement(required = true)
    protected String sourceURI;
    // Bound in the repository namespace, not the remote namespace of the root element. When left
    // null, it is omitted from marshalled output.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    public String getTargetParentURI() {
        return this.targetParentURI;
    }

    public void setTargetParentURI(String value) {
        this.targetParentURI = value;
    }

    public String getSourceURI() {
        return this.sourceURI;
    }

    public void setSourceURI(String value) {
        this.sourceURI = value;
    }

    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return this.resourceRetrievalOptions;
    }

    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
    }
}
