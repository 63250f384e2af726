package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Used for cluster creation
 * 
 * <p>Java class for anonymous complex type.
 * 
 * @see ServerClusterBase
 * @see ManagedServers
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "managedServers"
})
@XmlRootElement(name = "clusterCreateRequest", namespace = "http://xml.qualara.com/cop")
public class ClusterCreateRequest {

    // This list has no setter and is created lazily by its getter. An object that never calls the
    // getter keeps null here, and the managedServers element is then omitted.
    protected List<ManagedServers> managedServers;
    // The type attribute is required by the annotation, but it is plain String, and no value is
    // checked against any fixed set here.
    @XmlAttribute(name = "type", namespace = "http://xml.qualara.com/cop", required = true)
    protected String type;

    /**
     * Gets the value of the managedServers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the managedServers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getManagedServers().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link ManagedServers }
     * 
     * 
     */
    public List<ManagedServers> getManagedServers() {
        // The list is created on first access, so callers always receive a non-null list they can
        // add to directly. Reading it on an empty request allocates an empty list as a side
        // effect.
        if (managedServers == null) {
            managedServers = new ArrayList<ManagedServers>();
        }
        return this.managedServers;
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

}
