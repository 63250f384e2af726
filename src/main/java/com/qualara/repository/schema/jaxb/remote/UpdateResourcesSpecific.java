package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SpecificResourceSpecifier" maxOccurs="unbounded"/>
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
    "targetIdentificationSpecifier",
    "specificResourceSpecifier"
})
@XmlRootElement(name = "updateResourcesSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResourcesSpecific {

    // The schema requires at least one TargetIdentificationSpecifier, but JAXB's required flag is
    // not checked on marshalling, so an empty list writes no elements and yields a document the
    // schema would reject.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<IdentificationSpecifier> targetIdentificationSpecifier;
    // Also required with at least one entry; with field access JAXB reads and writes this list
    // directly, and the propOrder above fixes it after every target specifier in the XML.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<SpecificResourceSpecifier> specificResourceSpecifier;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the targetIdentificationSpecifier property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTargetIdentificationSpecifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link com.qualara.repository.schema.jaxb.IdentificationSpecifier }
     * 
     * @return
     *     The value of the targetIdentificationSpecifier property.
     */
    public List<IdentificationSpecifier> getTargetIdentificationSpecifier() {
        // The field stays null until first access, so an unmarshalled message with no such
        // elements and a freshly built one both see an empty list rather than null.
        if (targetIdentificationSpecifier == null) {
            targetIdentificationSpecifier = new ArrayList<>();
        }
        // This is the live list, so callers fill the request by adding to it; the pairing of
        // targets to specifiers by position is not enforced here.
        return this.targetIdentificationSpecifier;
    }

    /**
     * Gets the value of the specificResourceSpecifier property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the specificResourceSpecifier property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSpecificResourceSpecifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link com.qualara.repository.schema.jaxb.SpecificResourceSpecifier }
     * 
     * @return
     *     The value of the specificResourceSpecifier property.
     */
    public List<SpecificResourceSpecifier> getSpecificResourceSpecifier() {
        // Lazy creation keeps callers from ever receiving null, even when the element was absent
        // from the incoming XML.
        if (specificResourceSpecifier == null) {
            specificResourceSpecifier = new ArrayList<>();
        }
        // The live list is returned, so adding to it changes what is marshalled.
        return this.specificResourceSpecifier;
    }

}
