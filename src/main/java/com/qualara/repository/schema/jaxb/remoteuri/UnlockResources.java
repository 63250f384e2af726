package com.qualara.repository.schema.jaxb.remoteuri;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UnlockResources provides a bulk way to unlock resources by targetURI. 
 *     	
 * 

targetURI URI of resource to unlock
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element name="targetURI" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targetURI"
})
@XmlRootElement(name = "unlockResources", namespace = "http://xml.qualara.com/repository/remote")
public class UnlockResources {

    // Required by the schema, so a marshalled request should carry at least one targetURI element.
    @XmlElement(required = true)
    protected List<String> targetURI;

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
        // The list is created on first access, so callers never see null, and an unmarshalled
        // request without targetURI elements still yields an empty list.
        if (targetURI == null) {
            targetURI = new ArrayList<String>();
        }
        // This returns the live list; adding to it changes what is marshalled, which is why no
        // setter exists.
        return this.targetURI;
    }

}
