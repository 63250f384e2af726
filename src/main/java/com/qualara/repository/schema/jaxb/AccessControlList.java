package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessControlList", propOrder = {
    "accessControlEntry",
    "owner"
})
public class AccessControlList
    extends MutableMetadata
{

    // Each list item is written as its own repeated AccessControlEntry element; an empty or null
    // list writes none.
    @XmlElement(name = "AccessControlEntry")
    protected List<AccessControlEntry> accessControlEntry;
    // With no XmlElement name given, the element name defaults to the field name "owner", in lower
    // case unlike its sibling element.
    protected Principal owner;
    // Carried as a plain string attribute; no format or range is enforced here.
    @XmlAttribute(name = "poe")
    protected String poe;

    /**
     * Gets the value of the accessControlEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accessControlEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccessControlEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AccessControlEntry }
     * 
     * 
     */
    public List<AccessControlEntry> getAccessControlEntry() {
        // The list is created lazily, so callers never see null, and entries added through the
        // returned list are the ones marshalled.
        if (accessControlEntry == null) {
            accessControlEntry = new ArrayList<AccessControlEntry>();
        }
        return this.accessControlEntry;
    }

    /**
     * Gets the value of the owner property.
     * 
     * @return
     *     possible object is
     *     {@link Principal }
     *     
     */
    public Principal getOwner() {
        return owner;
    }

    /**
     * Sets the value of the owner property.
     * 
     * @param value
     *     allowed object is
     *     {@link Principal }
     *     
     */
    public void setOwner(Principal value) {
        this.owner = value;
    }

    /**
     * Gets the value of the poe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPoe() {
        return poe;
    }

    /**
     * Sets the value of the poe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPoe(String value) {
        this.poe = value;
    }

}
