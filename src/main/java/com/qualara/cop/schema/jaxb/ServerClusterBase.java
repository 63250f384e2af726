package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic definition of the ServerCluster element
 * 
 * <p>Java class for serverClusterBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="serverClusterBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.qualara.com/cop}copElement">
 *       &lt;sequence>
 *         &lt;element name="serviceIdentifiers" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *         &lt;element name="algorithm" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}name"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see ServerClusters
 * @see ServerCluster
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serverClusterBase", propOrder = {
    "serviceIdentifiers",
    "algorithm"
})
@XmlSeeAlso({
    // Both ServerClusterObj, which has no root element, and ServerCluster are registered here.
    // This lets either concrete type be resolved from the abstract base.
    ServerClusterObj.class,
    ServerCluster.class
})
public abstract class ServerClusterBase
    extends CopElement
{

    // Each entry becomes a separate serviceIdentifiers element, kept in list order. There is no
    // setter, so the list is filled only through its getter.
    protected List<String> serviceIdentifiers;
    // The algorithm element is required and is a free-form string. Nothing here checks its value.
    protected String algorithm;
    @XmlAttribute(name = "name", namespace = "http://xml.qualara.com/cop")
    protected String name;

    /**
     * Gets the value of the serviceIdentifiers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceIdentifiers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServiceIdentifiers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getServiceIdentifiers() {
        // Lazy creation means callers always get a non-null live list. Reading it on a fresh
        // object allocates an empty list.
        if (serviceIdentifiers == null) {
            serviceIdentifiers = new ArrayList<String>();
        }
        return this.serviceIdentifiers;
    }

    /**
     * Gets the value of the algorithm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Sets the value of the algorithm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlgorithm(String value) {
        this.algorithm = value;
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
