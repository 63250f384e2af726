/*
 * Binary-upload form of createOrAddResource: the same three repository-namespace elements,
 * followed by a DataHandler holding the content. The octet-stream MIME type makes JAXB bind the
 * DataHandler as raw binary. A marshaller with attachment support, as under MTOM, can send it as a
 * separate part; otherwise it is inlined as base64. propOrder places the content last, after the
 * three descriptive elements.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.VersionSpecifier;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentIdentificationSpecifier", "resourceSpecifier", "propagateVersionSpecifier",
        "dataHandler"})
@XmlRootElement(name = "createOrAddResourceByMTOM", namespace = "http://xml.qualara.com/repository/remote")
public class CreateOrAddResourceByMTOM {

    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    @XmlElement(name = "PropagateVersionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected VersionSpecifier propagateVersionSpecifier;
    // DataHandler has no namespace attribute, so its namespace comes from package-level defaults
    // rather than the repository namespace of its siblings; hand-written XML must match that.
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

    public VersionSpecifier getPropagateVersionSpecifier() {
        return propagateVersionSpecifier;
    }

    public void setPropagateVersionSpecifier(VersionSpecifier value) {
        this.propagateVersionSpecifier = value;
    }

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    // The DataHandler is stored as given and its data is read only when marshalled, so its source
    // has to stay readable until the message is written.
    public void setDataHandler(DataHandler value) {
        this.dataHandler = value;
    }

}
