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
@XmlRootElement(name = "createResourcePropagate", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourcePropagate {

    // Same layout as CreateOrAddResource; only the root element name differs.
    @XmlElement(required = true)
    protected String parentURI;
    // Required, second in propOrder; a null value is omitted on marshalling rather than refused.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // Optional but still placed third, ahead of the required propagate specifier.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;
    // The element name PropagateVersionSpecifier must stay as written, since the field name alone
    // would map to a different element.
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
        // Null if the element was absent, since this class does no validation.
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
        // Null is accepted and omits a required element from the output.
        this.propagateVersionSpecifier = value;
    }

}
