package com.qualara.repository.schema.jaxb.remoteuri;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateCustomPropertyValuesInBulkResponse returns a collection of URIs of the resources updated
 *     	
 * 

uri Collection of URIs to the resources updated
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element name="uri" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uri"
})
@XmlRootElement(name = "updateCustomPropertyValuesInBulkResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesInBulkResponse {

    // No XmlElement annotation is needed, because the schema allows zero uri elements (minOccurs
    // 0).
    protected List<String> uri;

    /**
     * Gets the value of the uri property.
     * 

     * This accessor method returns a reference to the live list,  not a snapshot. Therefore any modification you make to the  
returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the uri property.
     * 

     * For example, to add a new item, do as follows:
     * 

     *    getUri().add(newItem);
     * 

     * 
     * 

     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 


     * @return
     *     The value of the uri property.
     */
    public List<String> getUri() {
        // Creating the list lazily lets an empty response read as an empty list instead of null.
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
    }

}
