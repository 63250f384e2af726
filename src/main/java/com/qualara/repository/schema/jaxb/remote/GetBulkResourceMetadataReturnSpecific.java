package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifier" maxOccurs="unbounded"/&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}SelectedMetadata"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "identificationSpecifier", "selectedMetadata" })
@XmlRootElement(name = "getBulkResourceMetadataReturnSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class GetBulkResourceMetadataReturnSpecific {

    // The element count must be one or more by the schema, but nothing here enforces it, so an
    // empty list yields an invalid request. This mirrors GetBulkResourceMetadata except for the
    // root element name.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<IdentificationSpecifier> identificationSpecifier;
    // Nillable and required. A null value still yields an element marked xsi:nil, so the element
    // is always present in sequence after the identification specifiers.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
    protected SelectedMetadata selectedMetadata;

    /**
     * Gets the value of the identificationSpecifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the identificationSpecifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentificationSpecifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentificationSpecifier }
     * 
     * 
     */
    public List<IdentificationSpecifier> getIdentificationSpecifier() {
        // This lazy initialisation means the getter never yields null.
        if (identificationSpecifier == null) {
            identificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        // Live backing list, with no setter. Populate it through this reference.
        return this.identificationSpecifier;
    }

    /**
     * Gets the value of the selectedMetadata property.
     * 
     * @return
     *     possible object is
     *     {@link SelectedMetadata }
     *     
     */
    public SelectedMetadata getSelectedMetadata() {
        // Null when unset or when the XML element was nil.
        return selectedMetadata;
    }

    /**
     * Sets the value of the selectedMetadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectedMetadata }
     *     
     */
    public void setSelectedMetadata(SelectedMetadata value) {
        // Null is permitted and maps to a nil element.
        this.selectedMetadata = value;
    }

}
