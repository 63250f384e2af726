package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Used for server allocation
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/cop}clusterId"/>
 *         &lt;element ref="{http://xml.qualara.com/cop}propertyValue" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}priority"/>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}type"/>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}description"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 *  @see ClusterId
 *  @see PropertyValue
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clusterId",
    "propertyValue"
})
@XmlRootElement(name = "clusterCriteria", namespace = "http://xml.qualara.com/cop")
public class ClusterCriteria {

    // The clusterId field has no XmlElement annotation. Under FIELD access it still maps to the
    // clusterId element, in the order given by propOrder.
    protected ClusterId clusterId;
    protected List<PropertyValue> propertyValue;
    // The priority attribute is optional and kept as a boxed Integer, so an absent attribute can
    // be told apart from an explicit value. The getter hides that difference.
    @XmlAttribute(name = "priority", namespace = "http://xml.qualara.com/cop")
    protected Integer priority;
    @XmlAttribute(name = "type", namespace = "http://xml.qualara.com/cop")
    protected String type;
    @XmlAttribute(name = "description", namespace = "http://xml.qualara.com/cop")
    protected String description;

    /**
     * Gets the value of the clusterId property.
     * 
     * @return
     *     possible object is
     *     {@link ClusterId }
     *     
     */
    public ClusterId getClusterId() {
        return clusterId;
    }

    /**
     * Sets the value of the clusterId property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClusterId }
     *     
     */
    public void setClusterId(ClusterId value) {
        this.clusterId = value;
    }

    /**
     * Gets the value of the propertyValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the propertyValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPropertyValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PropertyValue }
     * 
     * 
     */
    public List<PropertyValue> getPropertyValue() {
        // Lazy creation means getPropertyValue never returns null. Criteria with no properties
        // return an empty list, and from that point the object holds it.
        if (propertyValue == null) {
            propertyValue = new ArrayList<PropertyValue>();
        }
        return this.propertyValue;
    }

    /**
     * Gets the value of the priority property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getPriority() {
    	// When the priority attribute is missing, the getter reports 5. A caller cannot tell a
    	// missing attribute from an explicit 5, because only the raw field keeps that difference.
    	// The return type is int, so the boxed value is unboxed: with priority set to 3 the getter
    	// returns 3, and when unset it returns 5.
    	if (priority == null) {
    		return 5;
    	}
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPriority(Integer value) {
        // The setter takes an Integer, so passing null restores the missing-attribute state.
        // getPriority then reports 5 again.
        this.priority = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
