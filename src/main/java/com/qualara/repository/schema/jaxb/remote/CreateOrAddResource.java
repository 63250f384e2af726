/*
 * Request body for the createOrAddResource root element, carrying a ParentIdentificationSpecifier,
 * a ResourceSpecifier and a PropagateVersionSpecifier, all in the repository namespace and written
 * in that order. It matches CreateResource plus the version element, whose Marker and Label
 * attributes come from VersionSpecifier. The accessors only store and return references, so a
 * caller that changes a nested object after setting it changes what gets marshalled.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.VersionSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentIdentificationSpecifier", "resourceSpecifier", "propagateVersionSpecifier"})
@XmlRootElement(name = "createOrAddResource", namespace = "http://xml.qualara.com/repository/remote")
public class CreateOrAddResource {

    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // VersionSpecifier leaves both of its attributes optional, so this required element may still
    // marshal with no attributes at all.
    @XmlElement(name = "PropagateVersionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected VersionSpecifier propagateVersionSpecifier;

    public IdentificationSpecifier getParentIdentificationSpecifier() {
        return parentIdentificationSpecifier;
    }

    public void setParentIdentificationSpecifier(IdentificationSpecifier value) {
        this.parentIdentificationSpecifier = value;
    }

    public ResourceSpecifier getResourceSpecifier() {
        return resourceSpecifier;
    }

    public void setResourceSpecifier(ResourceSpecifier value) {
        this.resourceSpecifier = value;
    }

    public VersionSpecifier getPropagateVersionSpecifier() {
        return propagateVersionSpecifier;
    }

    public void setPropagateVersionSpecifier(VersionSpecifier value) {
        this.propagateVersionSpecifier = value;
    }

}
