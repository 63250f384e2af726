package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.AccessControlList;
import com.qualara.repository.schema.jaxb.Options;
import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}Options"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}AccessControlList"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceRetrievalOptions" minOccurs="0"/>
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
    "options",
    "accessControlList",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "cascadePermissions", namespace = "http://xml.qualara.com/repository/remote")
public class CascadePermissions {

    // No namespace is given, so this element takes the default from the package-level mapping,
    // unlike the three elements below that name the repository namespace explicitly.
    @XmlElement(required = true)
    protected String parentURI;
    // Options and AccessControlList are both required; propOrder fixes them after parentURI and
    // before the optional retrieval options.
    @XmlElement(name = "Options", namespace = "http://xml.qualara.com/repository", required = true)
    protected Options options;
    @XmlElement(name = "AccessControlList", namespace = "http://xml.qualara.com/repository", required = true)
    protected AccessControlList accessControlList;
    // Optional, minOccurs zero: leaving this null omits the element entirely rather than writing
    // an empty one.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    /**
     * Gets the value of the parentURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentURI() {
        // Null if the element was missing; nothing here checks the string's form.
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
     * Gets the value of the options property.
     * 
     * @return
     *     possible object is
     *     {@link Options }
     *     
     */
    public Options getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *     allowed object is
     *     {@link Options }
     *     
     */
    public void setOptions(Options value) {
        this.options = value;
    }

    /**
     * Gets the value of the accessControlList property.
     * 
     * @return
     *     possible object is
     *     {@link AccessControlList }
     *     
     */
    public AccessControlList getAccessControlList() {
        return accessControlList;
    }

    /**
     * Sets the value of the accessControlList property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessControlList }
     *     
     */
    public void setAccessControlList(AccessControlList value) {
        this.accessControlList = value;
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
        // Null means the caller did not send retrieval options, which the schema permits.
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

}
