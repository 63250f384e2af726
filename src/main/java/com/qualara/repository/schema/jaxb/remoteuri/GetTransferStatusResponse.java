package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.TransferStatus;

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
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferStatus"/>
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
    "transferStatus"
})
@XmlRootElement(name = "getTransferStatusResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetTransferStatusResponse {

    // A single required TransferStatus in the shared repository namespace, under a root element in
    // the remote namespace.
    @XmlElement(name = "TransferStatus", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferStatus transferStatus;

    /**
     * Gets the value of the transferStatus property.
     * 
     * @return
     *     possible object is
     *     {@link TransferStatus }
     *     
     */
    public TransferStatus getTransferStatus() {
        // May be null when the input had no TransferStatus element.
        return transferStatus;
    }

    /**
     * Sets the value of the transferStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransferStatus }
     *     
     */
    public void setTransferStatus(TransferStatus value) {
        this.transferStatus = value;
    }

}
