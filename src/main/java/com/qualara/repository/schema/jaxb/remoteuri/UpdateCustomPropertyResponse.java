package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     		UpdateCustomPropertyResponse returns the URI which was updated
 *     	
 * 

identifier URI pointing to the updated custom property definition
 * 

<p>Java class for anonymous complex type.

<p>The following schema fragment specifies the expected content contained within this class.

<pre>
&lt;complexType>
&lt;complexContent>
&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
&lt;sequence>
&lt;element name="identifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
&lt;/sequence>
&lt;/restriction>
&lt;/complexContent>
&lt;/complexType>
</pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identifier"
})
@XmlRootElement(name = "updateCustomPropertyResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyResponse {

    // Required by the schema; the server is expected to fill it with the URI of the updated custom
    // property definition.
    @XmlElement(required = true)
    protected String identifier;

    /**
     * Gets the value of the identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifier(String value) {
        // A null value leaves the required identifier element absent from the response.
        this.identifier = value;
    }

}
