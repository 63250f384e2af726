package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The SelectionValue_Type contains the values.
 *         
 *
 *
 * <p>Java class for SelectionValue_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="SelectionValue_Type">
 *      &lt;attribute ref="{http://www.qualara.com/repository}isSelected"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}value use="required""/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectionValue")
public class SelectionValue
{

    /**
     * Kept as a Boolean so callers can tell an absent attribute (null) from an explicit false;
     * unlike other flags here, this getter applies no default.
     */
    @XmlAttribute(name = "isSelected")
    protected Boolean isSelected;
    /**
     * Marked required for schema generation only; the setter still accepts null.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;

    /**
     * Gets the value of the isSelected property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isIsSelected()
    {
	return isSelected;
    }

    /**
     * Sets the value of the isSelected property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIsSelected(Boolean value)
    {
	this.isSelected = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue()
    {
	return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value)
    {
	this.value = value;
    }
}
