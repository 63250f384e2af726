package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}ParentIdentificationSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SpecificResourceSpecifier"/>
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
    "parentIdentificationSpecifier",
    "specificResourceSpecifier"
})
@XmlRootElement(name = "createResourceSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourceSpecific {

    // propOrder places this element first; the element name differs from the field name only in
    // its leading capital.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    // This class carries no version specifier, unlike CreateResourcePropagateSpecific, so only two
    // elements are written.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected SpecificResourceSpecifier specificResourceSpecifier;

    /**
     * Gets the value of the parentIdentificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getParentIdentificationSpecifier() {
        // This may be null if the input omitted the element; required is not checked on a plain
        // unmarshal.
        return parentIdentificationSpecifier;
    }

    /**
     * Sets the value of the parentIdentificationSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public void setParentIdentificationSpecifier(IdentificationSpecifier value) {
        // Setting null omits the required element from the marshalled request.
        this.parentIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the specificResourceSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link SpecificResourceSpecifier }
     *     
     */
    public SpecificResourceSpecifier getSpecificResourceSpecifier() {
        // This returns the stored instance, so caller edits are visible in this request.
        return specificResourceSpecifier;
    }

    /**
     * Sets the value of the specificResourceSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpecificResourceSpecifier }
     *     
     */
    public void setSpecificResourceSpecifier(SpecificResourceSpecifier value) {
        // Field access means this setter is not called during unmarshalling.
        this.specificResourceSpecifier = value;
    }

}
