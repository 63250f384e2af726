/*
 * Binary-upload form of createResource: a ParentIdentificationSpecifier and a ResourceSpecifier in
 * the repository namespace, then a DataHandler with the content. Tagged application/octet-stream,
 * the DataHandler is bound as binary data. A marshaller with attachment support can move it as a
 * separate part instead of inline base64.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentIdentificationSpecifier", "resourceSpecifier", "dataHandler"})
@XmlRootElement(name = "createResourceByMTOM", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourceByMTOM {

    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // Unlike the other two elements, it carries no namespace, so it follows the package defaults.
    // It is also last in propOrder, so the content follows both descriptive elements in the XML.
    @XmlElement(name = "DataHandler", required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler dataHandler;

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

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    public void setDataHandler(DataHandler value) {
        this.dataHandler = value;
    }

}
