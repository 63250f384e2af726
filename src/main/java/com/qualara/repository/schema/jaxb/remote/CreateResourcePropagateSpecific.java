package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;
import com.qualara.repository.schema.jaxb.VersionSpecifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}PropagateVersionSpecifier"/>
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
    "specificResourceSpecifier",
    "propagateVersionSpecifier"
})
@XmlRootElement(name = "createResourcePropagateSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourcePropagateSpecific {

    // The name and namespace here must match the incoming element exactly; a mismatch leaves the
    // field null without raising an error.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    // This request carries a SpecificResourceSpecifier where CreateResourcePropagate carries a
    // ResourceSpecifier; the two elements are not interchangeable.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected SpecificResourceSpecifier specificResourceSpecifier;
    // This is the last element of the sequence; its position comes from propOrder, not from the
    // order the fields are declared in.
    @XmlElement(name = "PropagateVersionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected VersionSpecifier propagateVersionSpecifier;

    /**
     * Gets the value of the parentIdentificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getParentIdentificationSpecifier() {
        // This may be null when the element was missing from the input, since required is only a
        // schema hint.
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
        // Setting null omits the element on output, leaving a request that breaks the required
        // sequence.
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
        // This returns the live object; edits by the caller change this request.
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
        // Field access means JAXB bypasses this setter, so validation placed here would not cover
        // unmarshalled data.
        this.specificResourceSpecifier = value;
    }

    /**
     * Gets the value of the propagateVersionSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link VersionSpecifier }
     *     
     */
    public VersionSpecifier getPropagateVersionSpecifier() {
        // This stays null until it is set or read from input that holds PropagateVersionSpecifier.
        return propagateVersionSpecifier;
    }

    /**
     * Sets the value of the propagateVersionSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionSpecifier }
     *     
     */
    public void setPropagateVersionSpecifier(VersionSpecifier value) {
        // The value is held by reference and is not copied.
        this.propagateVersionSpecifier = value;
    }

}
