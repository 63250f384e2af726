package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomPropertyValueSet complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomPropertyValueSet", propOrder = {
    "customPropertyValue"
})
public class CustomPropertyValueSet {

    // Each value is written as a repeated CustomPropertyValue element; an empty list writes none.
    @XmlElement(name = "CustomPropertyValue")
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
        // Lazily created; the returned list is live and is the only way to add values.
        if (customPropertyValue == null) {
            customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        return this.customPropertyValue;
    }

}
