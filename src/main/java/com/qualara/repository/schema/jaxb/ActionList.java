package com.qualara.repository.schema.jaxb;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "actionSpecification",
    "dummy"
})
@XmlRootElement(name = "ActionList", namespace = "http://xml.qualara.com/repository")
public class ActionList {

    // Each item becomes its own repeated ActionSpecification element, written in list order.
    @XmlElement(name = "ActionSpecification")
    protected List<ActionSpecificationType> actionSpecification;
    // Element name defaults to "dummy"; it is marshalled after every action specification, as
    // propOrder fixes.
    protected String dummy;

    /**
     * Gets the value of the actionSpecification property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actionSpecification property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActionSpecification().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ActionSpecificationType }
     * 
     * 
     */
    public List<ActionSpecificationType> getActionSpecification() {
        // Lazily created so the getter never returns null; callers add entries through the
        // returned live list.
        if (actionSpecification == null) {
            actionSpecification = new ArrayList<ActionSpecificationType>();
        }
        return this.actionSpecification;
    }

    /**
     * Gets the value of the dummy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDummy() {
        return dummy;
    }

    /**
     * Sets the value of the dummy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDummy(String value) {
        this.dummy = value;
    }

}
