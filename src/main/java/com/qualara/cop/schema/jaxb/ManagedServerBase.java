package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic definition of the ManagedServer element
 * 
 * <p>Java class for managedServerBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="managedServerBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.qualara.com/cop}copElement">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/cop}propertyValue" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}serviceType use="required" />
 *       &lt;attribute ref="{http://xml.qualara.com/cop}serviceTypeName"/>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}state"/>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}name"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see ManagedServers
 * @see ManagedServer
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "managedServerBase", propOrder = {
    "propertyValue"
})
@XmlSeeAlso({
    // Listing ManagedServer here lets JAXB resolve the concrete type when only the abstract base
    // is referenced.
    ManagedServer.class
})
public abstract class ManagedServerBase
    extends CopElement
{

    // This list maps to repeated propertyValue elements. It has no setter and stays null until
    // getPropertyValue is first called.
    protected List<PropertyValue> propertyValue;
    // The serviceType attribute is required, while serviceTypeName, state and name are optional
    // and stay null when absent.
    @XmlAttribute(name = "serviceType", namespace = "http://xml.qualara.com/cop", required = true)
    protected String serviceType;
    @XmlAttribute(name = "serviceTypeName", namespace = "http://xml.qualara.com/cop")
    protected String serviceTypeName;
    // The state attribute binds to the State type. An attribute value that does not match it
    // cannot be turned into a State.
    @XmlAttribute(name = "state", namespace = "http://xml.qualara.com/cop")
    protected State state;
    @XmlAttribute(name = "name", namespace = "http://xml.qualara.com/cop")
    protected String name;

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
        // Lazy creation guarantees a non-null live list. Entries added to it are marshalled in the
        // order they were added.
        if (propertyValue == null) {
            propertyValue = new ArrayList<PropertyValue>();
        }
        return this.propertyValue;
    }

    /**
     * Gets the value of the serviceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets the value of the serviceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceType(String value) {
        this.serviceType = value;
    }

    /**
     * Gets the value of the serviceTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceTypeName() {
        return serviceTypeName;
    }

    /**
     * Sets the value of the serviceTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceTypeName(String value) {
        this.serviceTypeName = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link State }
     *     
     */
    public State getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link State }
     *     
     */
    public void setState(State value) {
        this.state = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
