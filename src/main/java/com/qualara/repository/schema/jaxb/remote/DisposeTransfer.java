package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferIdentifier"/>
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
    "transferIdentifier"
})
@XmlRootElement(name = "disposeTransfer", namespace = "http://xml.qualara.com/repository/remote")
public class DisposeTransfer {

    // TransferIdentifier belongs to the repository namespace, unlike the remote root element; both
    // names must match when reading.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    /**
     * Gets the value of the transferIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link TransferIdentifier }
     *     
     */
    public TransferIdentifier getTransferIdentifier() {
        // This may be null if the request omitted the element.
        return transferIdentifier;
    }

    /**
     * Sets the value of the transferIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransferIdentifier }
     *     
     */
    public void setTransferIdentifier(TransferIdentifier value) {
        // Setting null leaves out the required element, and the stored object is held by
        // reference.
        this.transferIdentifier = value;
    }

}
