package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both referentIdentifier and referentModel are required attributes. The list of references may be
 * empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceReferences", propOrder = {
        "resourceReference",
        "reserved"
})
public class ResourceReferences {

    @XmlElement(name = "ResourceReference")
    protected List<ResourceReference> resourceReference;
    protected String reserved;
    @XmlAttribute(name = "referentIdentifier", required = true)
    protected String referentIdentifier;
    @XmlAttribute(name = "referentModel", required = true)
    protected String referentModel;

    /**
     * Gets the value of the resourceReference property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resourceReference property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceReference().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceReference }
     */
    public List<ResourceReference> getResourceReference() {
        // The list is created lazily, so the getter never returns null.
        if (this.resourceReference == null) {
            this.resourceReference = new ArrayList<ResourceReference>();
        }
        return this.resourceReference;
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

    /**
     * Gets the value of the referentIdentifier property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReferentIdentifier() {
        return this.referentIdentifier;
    }

    /**
     * Sets the value of the referentIdentifier property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReferentIdentifier(String value) {
        this.referentIdentifier = value;
    }

    /**
     * Gets the value of the referentModel property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReferentModel() {
        return this.referentModel;
    }

    /**
     * Sets the value of the referentModel property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReferentModel(String value) {
        this.referentModel = value;
    }

}
