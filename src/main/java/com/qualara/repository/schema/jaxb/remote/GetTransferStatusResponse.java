package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The current status of a resource task.
 *
 *
 * <p>Java class for anonymous complex type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferStatus"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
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

    // The element name and namespace are fixed here, so renaming the field does not change the
    // XML. The schema requires the element, but the field can still be null.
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
        // This may be null if the response carried no status.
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
        // Null is accepted and produces no element when marshalling.
        this.transferStatus = value;
    }

}
