package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ChildrenSpecification;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}ChildrenSpecification"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "parentIdentificationSpecifier", "childrenSpecification" })
@XmlRootElement(name = "getChildrenOptions", namespace = "http://xml.qualara.com/repository/remote")
public class GetChildrenOptions {

    // The element name is explicit, so renaming the field does not change the XML. Required, but
    // nothing checks it.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    // Required and not nillable, unlike SelectedMetadata in GetChildren. A null value simply omits
    // the element, which makes the request invalid against the schema.
    @XmlElement(name = "ChildrenSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected ChildrenSpecification childrenSpecification;

    /**
     * Gets the value of the parentIdentificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getParentIdentificationSpecifier() {
        // May be null.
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
        // Stored without a null check.
        this.parentIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the childrenSpecification property.
     * 
     * @return
     *     possible object is
     *     {@link ChildrenSpecification }
     *     
     */
    public ChildrenSpecification getChildrenSpecification() {
        // Null when unset.
        return childrenSpecification;
    }

    /**
     * Sets the value of the childrenSpecification property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildrenSpecification }
     *     
     */
    public void setChildrenSpecification(ChildrenSpecification value) {
        // Null here drops the required element from the output.
        this.childrenSpecification = value;
    }

}
