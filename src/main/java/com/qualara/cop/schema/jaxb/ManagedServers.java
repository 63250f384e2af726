package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GroupMANAGERmanagedServers.conf, GroupMANAGERjobServers.conf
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
 *         &lt;element ref="{http://xml.qualara.com/cop}managedServer" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see ManagedServerBase
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "managedServer"
})
@XmlRootElement(name = "managedServers", namespace = "http://xml.qualara.com/cop")
public class ManagedServers {

    // The list element type is the concrete ManagedServer, not the abstract base. Only
    // ManagedServer instances can be stored here.
    protected List<ManagedServer> managedServer;

    /**
     * Gets the value of the managedServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the managedServer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getManagedServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ManagedServer }
     * 
     * 
     */
    public List<ManagedServer> getManagedServer() {
        // The getter creates the list on first use and never returns null. An empty list writes no
        // managedServer elements.
        if (managedServer == null) {
            managedServer = new ArrayList<ManagedServer>();
        }
        return this.managedServer;
    }

}
