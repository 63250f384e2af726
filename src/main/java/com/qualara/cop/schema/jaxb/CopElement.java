package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic definition of most of the elements
 *
 * <p>Java class for copElement complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="copElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}description"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "copElement", propOrder = {
        "identifier"
})
@XmlSeeAlso({
        // XmlSeeAlso makes these subclasses known to the JAXB context whenever CopElement is
        // bound. A new subclass must be added here, or in a base's own list, to be recognised.
        PropertyBase.class,
        ManagedServerBase.class,
        ConfigFileBase.class,
        ServerClusterBase.class
})
public abstract class CopElement {

    // The identifier is an optional child element, minOccurs 0. A null value simply leaves the
    // element out.
    protected String identifier;
    // Subclasses such as ManagedServerBase and PropertyBase inherit this description attribute. A
    // subclass that declares its own description would conflict with it.
    @XmlAttribute(name = "description", namespace = "http://xml.qualara.com/cop")
    protected String description;

    /**
     * Gets the value of the identifier property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
