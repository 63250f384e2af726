package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.QualifiedCustomPropertyValuesURISpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateCustomPropertyValuesInBulk adds or updates custom property values on resources in the repository. 
 *     	
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element ref="{http://xml.qualara.com/repository}QualifiedCustomPropertyValuesURISpecifier" maxOccurs="unbounded"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "qualifiedCustomPropertyValuesURISpecifier"
})
@XmlRootElement(name = "updateCustomPropertyValuesInBulk", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesInBulk {

    // The element name and the repository namespace differ from the field name and from the remote
    // root namespace; both must match the schema exactly. At least one specifier is required.
    @XmlElement(name = "QualifiedCustomPropertyValuesURISpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<QualifiedCustomPropertyValuesURISpecifier> qualifiedCustomPropertyValuesURISpecifier;

    /**
     * Gets the value of the qualifiedCustomPropertyValuesURISpecifier property.
     * 

     * This accessor method returns a reference to the live list,  not a snapshot. Therefore any modification you make to the  
returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the 
qualifiedCustomPropertyValuesURISpecifier property.
     * 

     * For example, to add a new item, do as follows:
     * 

     *    getQualifiedCustomPropertyValuesURISpecifier().add(newItem);
     * 

     * 
     * 

     * Objects of the following type(s) are allowed in the list
     * {@link QualifiedCustomPropertyValuesURISpecifier }
     * 


     * @return
     *     The value of the qualifiedCustomPropertyValuesURISpecifier property.
     */
    public List<QualifiedCustomPropertyValuesURISpecifier> getQualifiedCustomPropertyValuesURISpecifier() {
        // The list is created lazily, so an unmarshalled request with no specifiers gives an empty
        // list rather than null.
        if (qualifiedCustomPropertyValuesURISpecifier == null) {
            qualifiedCustomPropertyValuesURISpecifier = new ArrayList<QualifiedCustomPropertyValuesURISpecifier>();
        }
        // Callers add specifiers through this live reference; there is no setter, so this is the
        // only way to fill the request.
        return this.qualifiedCustomPropertyValuesURISpecifier;
    }

}
