package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The id and resourceId elements are marked required. JAXB does not enforce this on setters, so
 * null values can still be marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceImplementationId", propOrder = {
        "id",
        "version",
        "resourceId"
})
public class ResourceImplementationId {

    @XmlElement(required = true)
    protected ResourceID id;
    // The version element is optional and keeps the default name "version".
    protected Version version;
    @XmlElement(required = true)
    protected IdentificationSpecifier resourceId;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link ResourceID }
     */
    public ResourceID getId() {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link ResourceID }
     */
    public void setId(ResourceID value) {
        this.id = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link Version }
     */
    public Version getVersion() {
        return this.version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link Version }
     */
    public void setVersion(Version value) {
        this.version = value;
    }

    /**
     * Gets the value of the resourceId property.
     *
     * @return possible object is
     * {@link IdentificationSpecifier }
     */
    public IdentificationSpecifier getResourceId() {
        return this.resourceId;
    }

    /**
     * Sets the value of the resourceId property.
     *
     * @param value allowed object is
     *              {@link IdentificationSpecifier }
     */
    public void setResourceId(IdentificationSpecifier value) {
        this.resourceId = value;
    }

}
