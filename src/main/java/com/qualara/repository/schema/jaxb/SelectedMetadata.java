package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The SelectedMetadata allows a user to select which metadata
 *         will be copied to a target instance.
 *
 *
 *
 * <p>Java class for SelectedMetadata_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;element ref="{http://www.qualara.com/repository}SelectedMetadata"/>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedMetadata", propOrder = {
    "metadataBase",
    "dummy"
})
public class SelectedMetadata
{

    // At least one MetadataBase element is expected on unmarshalling, but nothing here enforces
    // it; an empty list can still be marshalled.
    @XmlElement(name = "MetadataBase", required = true)
    protected List<MetadataBase> metadataBase;
    // Has no JAXB annotation, so with FIELD access it maps to an element named "dummy" in the
    // position propOrder gives it, after every MetadataBase.
    protected String dummy;
    // Left as a Boolean so an absent attribute stays null and is not written back on marshalling.
    @XmlAttribute(name = "nullResource")
    protected Boolean nullResource;

    /**
     * Gets the value of the metadataBase property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadataBase property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadataBase().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetadataBase }
     *
     * @return
     *     The value of the metadataBase property.
     */
    public List<MetadataBase> getMetadataBase()
    {
	// The list is created on first access so callers can add to it directly; JAXB also fills this
	// same field when unmarshalling.
	if(metadataBase == null)
	{
	    metadataBase = new ArrayList<MetadataBase>();
	}
	return this.metadataBase;
    }

    /**
     * Gets the value of the dummy property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDummy()
    {
	return dummy;
    }

    /**
     * Sets the value of the dummy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDummy(String value)
    {
	this.dummy = value;
    }

    /**
     * Gets the value of the nullResource property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isNullResource()
    {
	// An absent nullResource attribute reads as false, while the field itself stays null.
	if (nullResource == null)
	{
	    return false;
	} else
	{
	    return nullResource;
	}
    }

    /**
     * Sets the value of the nullResource property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setNullResource(Boolean value)
    {
	this.nullResource = value;
    }
}
