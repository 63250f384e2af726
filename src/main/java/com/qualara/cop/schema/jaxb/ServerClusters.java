package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GroupMANAGERclusters.conf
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
 *         &lt;element ref="{http://xml.qualara.com/cop}serverCluster" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see ServerClusterBase
 * @see ServerCluster
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serverCluster"
})
@XmlRootElement(name = "serverClusters", namespace = "http://xml.qualara.com/cop")
public class ServerClusters {

    // The list holds ServerCluster instances only. ServerClusterObj also extends the base but
    // cannot be added to this list.
    protected List<ServerCluster> serverCluster;

    /**
     * Gets the value of the serverCluster property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serverCluster property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServerCluster().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServerCluster }
     * 
     * 
     */
    public List<ServerCluster> getServerCluster() {
        // The getter creates the list on first use and never returns null. An empty list writes no
        // serverCluster elements.
        if (serverCluster == null) {
            serverCluster = new ArrayList<ServerCluster>();
        }
        return this.serverCluster;
    }

}
