/*
 * Request body for the createResource root element, holding a ParentIdentificationSpecifier and a
 * ResourceSpecifier from the repository namespace, in that order. It is CreateOrAddResource
 * without the PropagateVersionSpecifier element, and CreateResourceByMTOM adds a binary
 * DataHandler to the same two elements.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentIdentificationSpecifier", "resourceSpecifier"})
@XmlRootElement(name = "createResource", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResource {

    // Both elements are required only in the schema mapping. The setters accept null and JAXB
    // omits a null element when marshalling, so an incomplete request is not caught on this side.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;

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

}
