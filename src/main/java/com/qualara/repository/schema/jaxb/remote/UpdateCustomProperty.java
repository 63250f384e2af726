package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * update custom property parameter.
 * <p>
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomProperty"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "customProperty" })
@XmlRootElement(name = "updateCustomProperty", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomProperty {

    // Binds the single CustomProperty child in the repository namespace.
    @XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository", required = true)
    protected CustomProperty customProperty;

    /**
     * Gets the value of the customProperty property.
     * 
     * @return possible object is {@link CustomProperty }
     * 
     */
    public CustomProperty getCustomProperty() {
        // Returns null when the element was not supplied.
        return customProperty;
    }

    /**
     * Sets the value of the customProperty property.
     * 
     * @param value
     *            allowed object is {@link CustomProperty }
     * 
     */
    public void setCustomProperty(CustomProperty value) {
        // Null is accepted here even though the element is required.
        this.customProperty = value;
    }

}
