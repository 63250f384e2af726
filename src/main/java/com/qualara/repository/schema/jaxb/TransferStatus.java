package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The transfer status denotes the current status of a
 *         transfer operation.
 *
 *
 *
 * <p>Java class for TransferStatus_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferStatus_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}CurrentIdentifier" minOccurs="0"/>
 *      &lt;element ref="{http://www.qualara.com/repository}TransferMessage" maxOccurs="unbounded" minOccurs="0"/>
 *      &lt;/sequence>
 *      &lt;attribute ref="{http://www.qualara.com/repository}transferState use="required""/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}snapshotLength"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}currentProcess"/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferStatus", propOrder = {
    "currentIdentifier",
    "transferMessage"
})
public class TransferStatus
{

    // Maps to the element named "CurrentIdentifier", written before the
    // messages.
    @XmlElement(name = "CurrentIdentifier")
    protected Identifier currentIdentifier;
    @XmlElement(name = "TransferMessage")
    protected List<TransferMessage> transferMessage;
    // Marked required, but null until set; this getter supplies no default such as UNKNOWN.
    @XmlAttribute(name = "transferState", required = true)
    protected TransferState transferState;
    // A Long, so null means the attribute was absent.
    @XmlAttribute(name = "snapshotLength")
    protected Long snapshotLength;
    @XmlAttribute(name = "currentProcess")
    protected String currentProcess;

    /**
     * Gets the value of the currentIdentifier property.
     *
     * @return
     *     possible object is
     *     {@link Identifier }
     *
     */
    public Identifier getCurrentIdentifier()
    {
	return currentIdentifier;
    }

    /**
     * Sets the value of the currentIdentifier property.
     *
     * @param value
     *     allowed object is
     *     {@link Identifier }
     *
     */
    public void setCurrentIdentifier(Identifier value)
    {
	this.currentIdentifier = value;
    }

    /**
     * Gets the value of the transferMessage property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the transferMessage property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTransferMessage().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TransferMessage }
     *
     * @return
     *     The value of the transferMessage property.
     */
    public List<TransferMessage> getTransferMessage()
    {
	// The list is created on first access so messages can be added in order; list order is
	// marshalling order.
	if(this.transferMessage == null)
	{
	    transferMessage = new ArrayList<TransferMessage>();
	}
	return this.transferMessage;
    }

    /**
     * Gets the value of the transferState property.
     *
     * @return
     *     possible object is
     *     {@link TransferState }
     *
     */
    public TransferState getTransferState()
    {
	return transferState;
    }

    /**
     * Sets the value of the transferState property.
     *
     * @param value
     *     allowed object is
     *     {@link TransferState }
     *
     */
    public void setTransferState(TransferState value)
    {
	this.transferState = value;
    }

    /**
     * Gets the value of the snapshotLength property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getSnapshotLength()
    {
	return snapshotLength;
    }

    /**
     * Sets the value of the snapshotLength property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setSnapshotLength(Long value)
    {
	this.snapshotLength = value;
    }

    /**
     * Gets the value of the currentProcess property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCurrentProcess()
    {
	return currentProcess;
    }

    /**
     * Sets the value of the currentProcess property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCurrentProcess(String value)
    {
	this.currentProcess = value;
    }
}
