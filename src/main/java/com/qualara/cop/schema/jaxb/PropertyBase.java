package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic definition of the PropertyValue element
 * 
 * <p>Java class for propertyBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="propertyBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.qualara.com/cop}copElement">
 *       &lt;attribute ref="{http://xml.qualara.com/cop}typeCode use="required" />
 *       &lt;attribute ref="{http://xml.qualara.com/cop}name use="required" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see PropertyValueArray
 * @see PropertyValue
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyBase")
@XmlSeeAlso({
    // Both PropertyValueArray and PropertyValue extend this base. Listing them makes them known to
    // the context wherever PropertyBase is bound.
    PropertyValueArray.class,
    PropertyValue.class
})
public abstract class PropertyBase
    extends CopElement
{

    // The typeCode and name attributes are required and bind to the TypeCode and PropertyNames
    // types. Text outside the PropertyNames set cannot be turned into a name.
    @XmlAttribute(name = "typeCode", namespace = "http://xml.qualara.com/cop", required = true)
    protected TypeCode typeCode;
    @XmlAttribute(name = "name", namespace = "http://xml.qualara.com/cop", required = true)
    protected PropertyNames name;

    /**
     * Gets the value of the typeCode property.
     * 
     * @return
     *     possible object is
     *     {@link TypeCode }
     *     
     */
    public TypeCode getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeCode }
     *     
     */
    public void setTypeCode(TypeCode value) {
        this.typeCode = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link PropertyNames }
     *     
     */
    public PropertyNames getName() {
        // This returns the enum constant, not its XML text. Call value() on the result to get the
        // XML string.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link PropertyNames }
     *     
     */
    public void setName(PropertyNames value) {
        this.name = value;
    }

}
