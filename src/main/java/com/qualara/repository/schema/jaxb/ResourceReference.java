package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The three child elements are each optional and are written in this order. The uri attribute is
 * the only required part.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceReference", propOrder = {
        "identificationSpecifier",
        "resourceID",
        "resourcePath"
})
public class ResourceReference {

    @XmlElement(name = "IdentificationSpecifier")
    protected IdentificationSpecifier identificationSpecifier;
    @XmlElement(name = "ResourceID")
    protected ResourceID resourceID;
    @XmlElement(name = "ResourcePath")
    protected ResourcePath resourcePath;
    @XmlAttribute(name = "contentType")
    protected String contentType;
    // A Boolean is used so that an absent attribute is distinguishable from false.
    @XmlAttribute(name = "dangling")
    protected Boolean dangling;
    // The uri attribute is marked required in the schema, but this class does not check it, so
    // setUri(null) is accepted.
    @XmlAttribute(name = "uri", required = true)
    protected String uri;

    /**
     * Gets the value of the identificationSpecifier property.
     *
     * @return possible object is
     * {@link IdentificationSpecifier }
     */
    public IdentificationSpecifier getIdentificationSpecifier() {
        return this.identificationSpecifier;
    }

    /**
     * Sets the value of the identificationSpecifier property.
     *
     * @param value allowed object is
     *              {@link IdentificationSpecifier }
     */
    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

    /**
     * Gets the value of the resourceID property.
     *
     * @return possible object is
     * {@link ResourceID }
     */
    public ResourceID getResourceID() {
        return this.resourceID;
    }

    /**
     * Sets the value of the resourceID property.
     *
     * @param value allowed object is
     *              {@link ResourceID }
     */
    public void setResourceID(ResourceID value) {
        this.resourceID = value;
    }

    /**
     * Gets the value of the resourcePath property.
     *
     * @return possible object is
     * {@link ResourcePath }
     */
    public ResourcePath getResourcePath() {
        return this.resourcePath;
    }

    /**
     * Sets the value of the resourcePath property.
     *
     * @param value allowed object is
     *              {@link ResourcePath }
     */
    public void setResourcePath(ResourcePath value) {
        this.resourcePath = value;
    }

    /**
     * Gets the value of the contentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * Sets the value of the contentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the dangling property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isDangling() {
        // An absent dangling attribute reads as false.
        if (dangling == null) {
            return false;
        } else {
            return dangling;
        }
    }

    /**
     * Sets the value of the dangling property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setDangling(Boolean value) {
        this.dangling = value;
    }

    /**
     * Gets the value of the uri property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUri() {
        return this.uri;
    }

    /**
     * Sets the value of the uri property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUri(String value) {
        this.uri = value;
    }

}
