package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The Topic_Type contains three simple attributes defining the
 *         context of a metadata value the attribute contextType, and
 *         another optional attributes topic and hasChildren.
 *
 *
 *
 *
 * <p>Java class for Topic_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="Topic_Type">
 *      &lt;complexContent>
 *      &lt;extension base="{http://www.qualara.com/repository}ControlledResource_Type">
 *      &lt;attribute ref="{http://www.qualara.com/repository}hasChildren"/>
 *      &lt;/extension>
 *      &lt;/complexContent>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Topic")
public class Topic
    extends ControlledResource
{

    /**
     * Kept as a Boolean so an absent attribute is left out again on marshalling.
     */
    @XmlAttribute(name = "hasChildren")
    protected Boolean hasChildren;

    /**
     * Gets the value of the hasChildren property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isHasChildren()
    {
	// A missing hasChildren attribute reads as false; the stored field stays null.
	if (hasChildren == null) 
	{
	    return false;
	} else 
	{
	    return hasChildren;
	}
    }

    /**
     * Sets the value of the hasChildren property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setHasChildren(Boolean value)
    {
	this.hasChildren = value;
    }
}
