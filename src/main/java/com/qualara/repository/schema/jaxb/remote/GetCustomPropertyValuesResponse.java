package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomPropertyValue;

import java.util.ArrayList;
import java.util.List;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomPropertyValue" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "customPropertyValue" })
@XmlRootElement(name = "getCustomPropertyValuesResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetCustomPropertyValuesResponse {

    // Zero or more values. An empty list and a null field both produce no CustomPropertyValue
    // elements. Order follows the document.
    @XmlElement(name = "CustomPropertyValue", namespace = "http://xml.qualara.com/repository")
    protected List<CustomPropertyValue> customPropertyValue;

    /**
     * Gets the value of the customPropertyValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customPropertyValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomPropertyValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomPropertyValue }
     * 
     * 
     */
    public List<CustomPropertyValue> getCustomPropertyValue() {
        // Lazy creation guarantees a non-null list for resources that have no custom values.
        if (customPropertyValue == null) {
            // Assigned to the field so that later additions stick.
            customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        // Returns the backing list, not a snapshot.
        return this.customPropertyValue;
    }

}
