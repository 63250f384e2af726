package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateResourcesResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateResourcesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifier" maxOccurs="unbounded" minOccurs="0"/>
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
    "identificationSpecifier"
})
@XmlRootElement(name = "updateResourcesResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResourcesResponse {

    // minOccurs is zero, so an empty response is legal.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<IdentificationSpecifier> identificationSpecifier;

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
        // A missing element leaves the field null, and this check returns an empty list instead.
        if (identificationSpecifier == null) {
            identificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        // The mutable backing list is returned, not a copy.
        return this.identificationSpecifier;
    }

}
