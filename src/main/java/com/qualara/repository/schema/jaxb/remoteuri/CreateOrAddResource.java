package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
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
 *         &lt;element name="parentURI" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceRetrievalOptions" minOccurs="0"/>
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
    "parentURI",
    "resourceSpecifier",
    "resourceRetrievalOptions",
    "propagateVersionSpecifier"
})
@XmlRootElement(name = "createOrAddResource", namespace = "http://xml.qualara.com/repository/remote")
public class CreateOrAddResource {

    // Four elements in fixed order; only ResourceRetrievalOptions, third, may be left out.
    @XmlElement(required = true)
    protected String parentURI;
    // Required, and placed second by propOrder; a null value is written as a missing element, not
    // rejected.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // Optional, yet it sits between two required elements, so the order stays parentURI,
    // ResourceSpecifier, options, propagate specifier whether or not it is present.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;
    // The XML element is named PropagateVersionSpecifier while the Java type is VersionSpecifier;
    // renaming the field without keeping this name breaks the mapping.
    @XmlElement(name = "PropagateVersionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected VersionSpecifier propagateVersionSpecifier;

    /**
     * Gets the value of the parentURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentURI() {
        return parentURI;
    }

    /**
     * Sets the value of the parentURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentURI(String value) {
        this.parentURI = value;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceSpecifier }
     *     
     */
    public ResourceSpecifier getResourceSpecifier() {
        return resourceSpecifier;
    }

    /**
     * Sets the value of the resourceSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceSpecifier }
     *     
     */
    public void setResourceSpecifier(ResourceSpecifier value) {
        this.resourceSpecifier = value;
    }

    /**
     * Gets the value of the resourceRetrievalOptions property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRetrievalOptions }
     *     
     */
    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return resourceRetrievalOptions;
    }

    /**
     * Sets the value of the resourceRetrievalOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRetrievalOptions }
     *     
     */
    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        this.resourceRetrievalOptions = value;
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
        // Null if the element was missing, despite being required by the schema.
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
        // Null is accepted and leaves the required element out of the marshalled request.
        this.propagateVersionSpecifier = value;
    }

}
