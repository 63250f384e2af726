package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}SpecificResourceSpecifier" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "specificResourceSpecifier" })
@XmlRootElement(name = "getAllVersionsReturnSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllVersionsReturnSpecificResponse {

    // Optional and repeating, so zero SpecificResourceSpecifier elements form a valid response.
    // Items unmarshal in document order. This uses the specific specifier type, unlike
    // GetAllVersionsResponse, which holds ResourceSpecifier.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<SpecificResourceSpecifier> specificResourceSpecifier;

    /**
     * Gets the value of the specificResourceSpecifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the specificResourceSpecifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpecificResourceSpecifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SpecificResourceSpecifier }
     * 
     * 
     */
    public List<SpecificResourceSpecifier> getSpecificResourceSpecifier() {
        // This guard keeps the getter from ever returning null, so callers need no null check
        // before iterating or adding.
        if (specificResourceSpecifier == null) {
            // The empty list is stored in the field, so later calls return the same instance.
            specificResourceSpecifier = new ArrayList<SpecificResourceSpecifier>();
        }
        // Returns the live list rather than a copy, and there is no setter. Filling the list
        // through this reference is the only way to populate it.
        return this.specificResourceSpecifier;
    }

}
