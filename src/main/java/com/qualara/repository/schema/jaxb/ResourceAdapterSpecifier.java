package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * This type carries only attributes, and all of them are optional strings that are null when
 * absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceAdapterSpecifier")
public class ResourceAdapterSpecifier {

    /**
     * The attribute name is spelled "pliginID" and must stay that way to match the XML. Correcting
     * the spelling would stop the attribute from binding.
     */
    @XmlAttribute(name = "pliginID")
    protected String pliginID;
    @XmlAttribute(name = "contentType")
    protected String contentType;
    @XmlAttribute(name = "className")
    protected String className;

    /**
     * Gets the value of the pliginID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPliginID() {
        return this.pliginID;
    }

    /**
     * Sets the value of the pliginID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPliginID(String value) {
        this.pliginID = value;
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
     * Gets the value of the className property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClassName() {
        return this.className;
    }

    /**
     * Sets the value of the className property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClassName(String value) {
        this.className = value;
    }

}
