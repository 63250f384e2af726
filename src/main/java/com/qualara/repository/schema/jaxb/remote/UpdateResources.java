package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateResources complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateResources">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifier" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identificationSpecifier",
    "resourceSpecifier"
})
@XmlRootElement(name = "updateResources", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResources {

    // All IdentificationSpecifier elements come before all ResourceSpecifier elements. The two
    // lists are sequences, not interleaved pairs. Any pairing by index is not enforced here, and
    // the lengths may differ.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<IdentificationSpecifier> identificationSpecifier;
    // At least one entry is expected by the schema, but an empty list still marshals.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<ResourceSpecifier> resourceSpecifier;

    /**
     * Gets the value of the identificationSpecifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the identificationSpecifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getIdentificationSpecifier().add(newItem);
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
        // The list is created lazily so that callers can append entries without a null check.
        if (identificationSpecifier == null) {
            identificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        // The live list is returned, and its order is the order written out.
        return this.identificationSpecifier;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the resourceSpecifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getResourceSpecifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceSpecifier }
     *
     *
     */
    public List<ResourceSpecifier> getResourceSpecifier() {
        // The list is created lazily in the same way as the identifier list above.
        if (resourceSpecifier == null) {
            resourceSpecifier = new ArrayList<ResourceSpecifier>();
        }
        // The backing list is returned, and its order is the XML order.
        return this.resourceSpecifier;
    }

}
