package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateResources provides a bulk way to update resources by targetURI.
 *     	
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element name="targetURI" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
&lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier" maxOccurs="unbounded"/>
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
@XmlRootElement(name = "updateResources", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResources {

    // This is one or more URIs, marshalled before the specifiers, as propOrder fixes the order.
    @XmlElement(required = true)
    protected List<String> targetURI;
    // This is a list of specifiers in the repository namespace, at least one of them. The schema
    // itself does not tie each specifier to a targetURI by position.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<ResourceSpecifier> resourceSpecifier;
    // A single optional options element applies to the whole request, not to each resource.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    /**
     * Gets the value of the targetURI property.
     * 

     * This accessor method returns a reference to the live list,  not a snapshot. Therefore any modification you make to the  
returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the targetURI property.
     * 

     * For example, to add a new item, do as follows:
     * 

     *    getTargetURI().add(newItem);
     * 

     * 
     * 

     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 


     * @return
     *     The value of the targetURI property.
     */
    public List<String> getTargetURI() {
        // The list is created on first access, so callers can add to it directly and never get
        // null.
        if (targetURI == null) {
            targetURI = new ArrayList<String>();
        }
        return this.targetURI;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     * 

     * This accessor method returns a reference to the live list,  not a snapshot. Therefore any modification you make to the  
returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the resourceSpecifier property.
     * 

     * For example, to add a new item, do as follows:
     * 

     *    getResourceSpecifier().add(newItem);
     * 

     * 
     * 

     * Objects of the following type(s) are allowed in the list
     * {@link ResourceSpecifier }
     * 


     * @return
     *     The value of the resourceSpecifier property.
     */
    public List<ResourceSpecifier> getResourceSpecifier() {
        // Like targetURI, this is lazily created and live, and has no setter.
        if (resourceSpecifier == null) {
            resourceSpecifier = new ArrayList<ResourceSpecifier>();
        }
        return this.resourceSpecifier;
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
