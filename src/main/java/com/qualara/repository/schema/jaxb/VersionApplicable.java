package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The abstract VersionApplicable_Type
 *
 *
 *
 *
 * <p>Java class for VersionApplicable_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="VersionApplicable_Type">
 *      &lt;attribute ref="{http://www.qualara.com/repository}inheritable"/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionApplicable")
@XmlSeeAlso({
    FileVersionApplicable.class,
    JobVersionApplicable.class
})
public abstract class VersionApplicable
{

    // Kept as a Boolean so an absent attribute is not written back on marshalling.
    @XmlAttribute(name = "inheritable")
    protected Boolean inheritable;

    /**
     * Gets the value of the inheritable property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isInheritable()
    {
	// Unlike the other flags in this package, a missing inheritable attribute reads as true.
	if (inheritable == null) 
	{
	    return true;
	} else 
	{
	    return inheritable;
	}
    }

    /**
     * Sets the value of the inheritable property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setInheritable(Boolean value)
    {
	this.inheritable = value;
    }
}
