package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.CustomProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateCustomProperty is a modify operation for a custom property definition.
 *     	
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element ref="{http://xml.qualara.com/repository}CustomProperty"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "customProperty"
})
@XmlRootElement(name = "updateCustomProperty", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomProperty {

    // The element is read and written in the repository namespace, not the remote one used by the
    // root element, so both must match the schema for binding to work.
    @XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository", required = true)
    protected CustomProperty customProperty;

    /**
     * Gets the value of the customProperty property.
     * 
     * @return
     *     possible object is
     *     {@link CustomProperty }
     *     
     */
    public CustomProperty getCustomProperty() {
        return customProperty;
    }

    /**
     * Sets the value of the customProperty property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomProperty }
     *     
     */
    public void setCustomProperty(CustomProperty value) {
        // Null is accepted here, but the element is required when marshalled.
        this.customProperty = value;
    }

}
