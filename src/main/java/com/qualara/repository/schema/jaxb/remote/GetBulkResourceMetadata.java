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
@XmlRootElement(name = "getBulkResourceMetadata", namespace = "http://xml.qualara.com/repository/remote")
public class GetBulkResourceMetadata {

    // The schema requires at least one IdentificationSpecifier, with no upper bound. An empty list
    // marshals to no elements and so breaks that minimum, and JAXB does not check it. Order in the
    // list is the order written to XML.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<IdentificationSpecifier> identificationSpecifier;
    // Required but nillable. A null value may be written as an element marked xsi:nil rather than
    // omitted, and an xsi:nil element unmarshals back to null. The element must still follow the
    // specifiers, as propOrder fixes the sequence.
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
        // Lazily creates the list so that callers can add specifiers without a prior null check.
        if (identificationSpecifier == null) {
            identificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        // Live list: mutations are reflected directly in the request.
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
        // Null means either unset or read from a nil element.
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
        // Null is allowed because the element is nillable.
        this.selectedMetadata = value;
    }

}
