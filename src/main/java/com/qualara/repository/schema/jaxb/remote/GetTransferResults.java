package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferIdentifier;
import com.qualara.repository.schema.jaxb.TransferResultSelector;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Returns the results of a transfer.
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
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferIdentifier"/&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferResultSelector"/&gt;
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
    "transferIdentifier",
    "transferResultSelector"
})
@XmlRootElement(name = "getTransferResults", namespace = "http://xml.qualara.com/repository/remote")
public class GetTransferResults {

    // The order of these two fields is set by propOrder, not by their order in the source, and it
    // must match the schema sequence: identifier first, then selector.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;
    // Both elements are required by the schema, yet either field may be null after unmarshalling
    // if the input lacks it.
    @XmlElement(name = "TransferResultSelector", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferResultSelector transferResultSelector;

    /**
     * Gets the value of the transferIdentifier property.
     *
     * @return
     *     possible object is
     *     {@link TransferIdentifier }
     *
     */
    public TransferIdentifier getTransferIdentifier() {
        // This may be null when the request was built without an identifier.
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
        // Null is stored without a check.
        this.transferIdentifier = value;
    }

    /**
     * Gets the value of the transferResultSelector property.
     *
     * @return
     *     possible object is
     *     {@link TransferResultSelector }
     *
     */
    public TransferResultSelector getTransferResultSelector() {
        // This may be null, and callers that page through results should check for it.
        return transferResultSelector;
    }

    /**
     * Sets the value of the transferResultSelector property.
     *
     * @param value
     *     allowed object is
     *     {@link TransferResultSelector }
     *
     */
    public void setTransferResultSelector(TransferResultSelector value) {
        // Replacing the selector changes which results are requested, while the identifier stays
        // the same.
        this.transferResultSelector = value;
    }

}
