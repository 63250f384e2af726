package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The specifier list is written first and the reserved element last, as propOrder requires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceAdapterSpecifiers", propOrder = {
        "resourceAdapterSpecifier",
        "reserved"
})
public class ResourceAdapterSpecifiers {

    @XmlElement(name = "ResourceAdapterSpecifier")
    protected List<ResourceAdapterSpecifier> resourceAdapterSpecifier;
    // There is no @XmlElement annotation, so the element name defaults to the field name,
    // "reserved".
    protected String reserved;

    /**
     * Gets the value of the resourceAdapterSpecifier property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resourceAdapterSpecifier property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceAdapterSpecifier().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceAdapterSpecifier }
     */
    public List<ResourceAdapterSpecifier> getResourceAdapterSpecifier() {
        // The list is created lazily, so the getter never returns null, and additions are
        // marshalled in list order.
        if (this.resourceAdapterSpecifier == null) {
            this.resourceAdapterSpecifier = new ArrayList<ResourceAdapterSpecifier>();
        }
        return this.resourceAdapterSpecifier;
    }

    /**
     * Gets the value of the reserved property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReserved() {
        return this.reserved;
    }

    /**
     * Sets the value of the reserved property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReserved(String value) {
        this.reserved = value;
    }

}
