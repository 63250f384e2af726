package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomPropertyResource complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomPropertyResource", propOrder = {
    "customProperty"
})
public class CustomPropertyResource
    extends ControlledResource
{

    // Written after the inherited AccessControlList element, because subclass properties follow
    // those of the superclass.
    @XmlElement(name = "CustomProperty", required = true)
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
        this.customProperty = value;
    }

}
