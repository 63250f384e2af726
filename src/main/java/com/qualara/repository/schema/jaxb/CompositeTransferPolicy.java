package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompositeTransferPolicy complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompositeTransferPolicy", propOrder = {
    "transferPolicy",
    "reserved"
})
public class CompositeTransferPolicy {

    @XmlElement(name = "TransferPolicy")
    protected List<TransferPolicy> transferPolicy;
    // Element name defaults to "reserved" and it follows the transfer policies, as propOrder
    // fixes.
    protected String reserved;
    @XmlAttribute(name = "execute")
    protected Boolean execute;

    /**
     * Gets the value of the transferPolicy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the transferPolicy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTransferPolicy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TransferPolicy }
     * 
     * 
     */
    public List<TransferPolicy> getTransferPolicy() {
        if (transferPolicy == null) {
            transferPolicy = new ArrayList<TransferPolicy>();
        }
        return this.transferPolicy;
    }

    /**
     * Gets the value of the reserved property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReserved() {
        return reserved;
    }

    /**
     * Sets the value of the reserved property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReserved(String value) {
        this.reserved = value;
    }

    /**
     * Gets the value of the execute property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isExecute() {
        // A missing execute attribute reads as false, the opposite of the honor defaults in
        // AppendImportPolicy.
        if (execute == null) {
            return false;
        } else {
            return execute;
        }
    }

    /**
     * Sets the value of the execute property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExecute(Boolean value) {
        // Null clears the attribute, and isExecute then reports false.
        this.execute = value;
    }

}
