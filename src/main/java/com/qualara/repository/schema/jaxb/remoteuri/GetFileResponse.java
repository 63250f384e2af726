package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/>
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
    "resourceSpecifier"
})
@XmlRootElement(name = "getFileResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetFileResponse {

    // Exactly one ResourceSpecifier is expected, unlike the list in the children response; it is
    // still null until set or read.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;

    /**
     * Gets the value of the resourceSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceSpecifier }
     *     
     */
    public ResourceSpecifier getResourceSpecifier() {
        // May be null when the element was missing from the input, because required is not
        // enforced while reading.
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

}
