package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateResource is a modify operation for a resource. The Resource URI is passed to
 *     	this operation as the target URI in order to identify the resource that is to be updated.
 *     	
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element name="targetURI" type="{http://www.w3.org/2001/XMLSchema}string"/>
&lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/>
&lt;element ref="{http://xml.qualara.com/repository}ResourceRetrievalOptions" minOccurs="0"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targetURI",
    "resourceSpecifier",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "updateResource", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResource {

    // The targetURI identifies which resource is updated; it is required and comes first in the
    // propOrder sequence.
    @XmlElement(required = true)
    protected String targetURI;
    // ResourceSpecifier lives in the repository namespace and is required, so the request must set
    // it before marshalling.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // This element is optional (minOccurs 0); when it is null, it is left out of the request.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    /**
     * Gets the value of the targetURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetURI() {
        return targetURI;
    }

    /**
     * Sets the value of the targetURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetURI(String value) {
        this.targetURI = value;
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
        // This returns null until the specifier is set or unmarshalled.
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
        // This may be null, because the options element is optional.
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
