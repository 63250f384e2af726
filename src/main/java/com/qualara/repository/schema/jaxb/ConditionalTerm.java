package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConditionalTerm complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionalTerm", propOrder = {
    "metadata"
})
public class ConditionalTerm
    extends Term
{

    // The element name defaults to "metadata"; its declared type MetadataBase allows any of its
    // subtypes at runtime.
    @XmlElement(required = true)
    protected MetadataBase metadata;
    // condition and mimeType are attributes, so only metadata is listed in propOrder.
    @XmlAttribute(name = "condition", required = true)
    protected QueryCondition condition;
    // Optional free text; no check of MIME syntax is made.
    @XmlAttribute(name = "mimeType")
    protected String mimeType;

    /**
     * Gets the value of the metadata property.
     * 
     * @return
     *     possible object is
     *     {@link MetadataBase }
     *     
     */
    public MetadataBase getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetadataBase }
     *     
     */
    public void setMetadata(MetadataBase value) {
        this.metadata = value;
    }

    /**
     * Gets the value of the condition property.
     * 
     * @return
     *     possible object is
     *     {@link QueryCondition }
     *     
     */
    public QueryCondition getCondition() {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryCondition }
     *     
     */
    public void setCondition(QueryCondition value) {
        this.condition = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMimeType(String value) {
        this.mimeType = value;
    }

}
