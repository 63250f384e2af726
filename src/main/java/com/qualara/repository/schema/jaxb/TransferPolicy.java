package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         TransferPolicy defines management policies at the time of
 *         a transfer of content across instances: custom import/export
 *         policies, promotion/import options etc...
 *
 *
 *
 * <p>Java class for TransferPolicy_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferPolicy_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}ResourceIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *      &lt;any/>
 *      &lt;/sequence>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferPolicy", propOrder = {
    "resourceIdentifier",
    "reserved"
})
@XmlSeeAlso({
    // These subtypes must be listed so JAXB can unmarshal an xsi:type naming them into the right
    // subclass.
    ExcludeTransferPolicy.class,
    ExportPolicy.class,
    RenameTransferPolicy.class,
    ImportPolicy.class
})
public class TransferPolicy
{

    // The @XmlElement name maps the field to the schema's element named
    // "ResourceIdentifier"; the list is null until the getter or unmarshalling fills it.
    @XmlElement(name = "ResourceIdentifier")
    protected List<Identifier> resourceIdentifier;
    // Plain string element placed after the identifiers by propOrder; subclasses in @XmlSeeAlso
    // carry the extra content selected through xsi:type.
    protected String reserved;

    /**
     * Gets the value of the resourceIdentifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resourceIdentifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceIdentifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Identifier }
     *
     * @return
     *     The value of the resourceIdentifier property.
     */
    public List<Identifier> getResourceIdentifier()
    {
	// The list is created on first access so callers can add to it without a setter.
	if (resourceIdentifier == null) 
	{
	    resourceIdentifier = new ArrayList<Identifier>();
	}
	return this.resourceIdentifier;
    }
    
    /**
     * This is a generic derivation point. Derived types can contain additional information; 
		information that will be saved and reloaded as the implicit xsi:type is specified.
    *
    * For more information: http://www.w3.org/TR/xmlschema-1/#any
    * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReserved()
    {
	return reserved;
    }
    
    /**
     * This is a generic derivation point. Derived types can contain additional information; 
	information that will be saved and reloaded as the implicit xsi:type is specified.
    *
    * For more information: http://www.w3.org/TR/xmlschema-1/#any
    * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReserved(String value)
    {
	this.reserved = value;
    }
}
