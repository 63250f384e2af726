package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for baseparameterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="baseparameterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="description" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="objectType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseparameterType", propOrder = {
    "description"
})
@XmlSeeAlso({
    // The unmarshaller only binds these subclasses to this base if they are listed here; a
    // subclass left off this list is not known to the JAXB context through this class.
    RepositoryMetaData.class,
    Output.class,
    Input.class,
    Keywords.class,
    Odbc.class,
    ExpirationDate.class,
    Topic.class,
    Jdbc.class,
    Boolean.class,
    JobStepCustomProperties.class,
    RepositoryObject.class,
    DescriptionEntry.class,
    DescriptionList.class,
    Password.class,
    Simple.class,
    Choice.class,
    PredictiveServer.class
})
public class BaseparameterType {

    // Without an annotation this field still maps to a child element under FIELD access, and
    // propOrder makes it the only element of the sequence.
    protected String description;
    @XmlAttribute(name = "objectType")
    protected String objectType;
    // The required flag only affects schema generation and validation, so an object built in code
    // may still hold a null name and will marshal without the attribute.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "required")
    protected java.lang.Boolean required;
    @XmlAttribute(name = "hidden")
    protected java.lang.Boolean hidden;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the required property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.Boolean }
     *     
     */
    public java.lang.Boolean isRequired() {
        return required;
    }

    /**
     * Sets the value of the required property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Boolean }
     *     
     */
    public void setRequired(java.lang.Boolean value) {
        this.required = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     */
    public boolean isHidden() {
        // An absent hidden attribute reads as false, so callers never see null here, even though
        // setHidden still accepts null.
        if (hidden == null) {
            return false;
        } else {
            return hidden;
        }
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Boolean }
     *     
     */
    public void setHidden(java.lang.Boolean value) {
        this.hidden = value;
    }

}
