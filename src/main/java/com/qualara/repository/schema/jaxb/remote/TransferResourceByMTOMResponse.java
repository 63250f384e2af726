package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Transfer resource response by MTOM.
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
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
@XmlType(name = "", propOrder = { "transferIdentifier" })
@XmlRootElement(name = "transferResourceByMTOMResponse", namespace = "http://xml.qualara.com/repository/remote")
public class TransferResourceByMTOMResponse {

    // Binds the TransferIdentifier returned for an MTOM transfer. It is null if absent from the
    // response.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    /**
     * Gets the value of the transferIdentifier property.
     * 
     * @return possible object is {@link TransferIdentifier }
     * 
     */
    public TransferIdentifier getTransferIdentifier() {
        // Returns the stored object, not a copy.
        return transferIdentifier;
    }

    /**
     * Sets the value of the transferIdentifier property.
     * 
     * @param value
     *            allowed object is {@link TransferIdentifier }
     * 
     */
    public void setTransferIdentifier(TransferIdentifier value) {
        // Replaces the identifier. Null omits the required element when marshalled.
        this.transferIdentifier = value;
    }

}
