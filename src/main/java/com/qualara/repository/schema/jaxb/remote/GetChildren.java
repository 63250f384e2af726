package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}ParentIdentificationSpecifier"/&gt;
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
@XmlType(name = "", propOrder = { "parentIdentificationSpecifier", "selectedMetadata" })
@XmlRootElement(name = "getChildren", namespace = "http://xml.qualara.com/repository/remote")
public class GetChildren {

    // The Java field name differs from the element name. The binding relies on this annotation,
    // not on the field name, so the annotation must be kept if the field is renamed. The element
    // is required but not enforced.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    // Nillable as well as required. A null value may be written as an element marked xsi:nil
    // rather than omitted. It must come after the parent specifier, per propOrder.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
    protected SelectedMetadata selectedMetadata;

    /**
     * Gets the value of the parentIdentificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getParentIdentificationSpecifier() {
        // Null until set or unmarshalled.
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
        // Null is stored and leaves the required element out.
        this.parentIdentificationSpecifier = value;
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
        // Null can mean unset or an explicit nil.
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
        // Null is accepted because the element is nillable.
        this.selectedMetadata = value;
    }

}
