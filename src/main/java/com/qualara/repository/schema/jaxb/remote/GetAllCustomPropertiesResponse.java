package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomProperty;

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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomProperty" maxOccurs="unbounded" minOccurs="0"/>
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
    "customProperty"
})
@XmlRootElement(name = "getAllCustomPropertiesResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllCustomPropertiesResponse {

    // The element may repeat any number of times or be absent, and repeats map to entries in this
    // list in document order.
    @XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository")
    protected List<CustomProperty> customProperty;

    /**
     * Gets the value of the customProperty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customProperty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomProperty }
     * 
     * 
     */
    public List<CustomProperty> getCustomProperty() {
        // The list is created on first access, so this getter never returns null even when the
        // reply held no elements.
        if (customProperty == null) {
            // Reading an empty reply therefore yields an empty list, and the first call allocates
            // it.
            customProperty = new ArrayList<CustomProperty>();
        }
        // Because the live list is returned, adding to it is the only way to populate this
        // response.
        return this.customProperty;
    }

}
