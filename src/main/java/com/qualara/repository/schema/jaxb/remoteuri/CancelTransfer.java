package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferIdentifier"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferIdentifier"})
@XmlRootElement(name = "cancelTransfer", namespace = "http://xml.qualara.com/repository/remote")
public class CancelTransfer {

	// The only content of the request; a null value marshals to an empty cancelTransfer element,
	// which the schema does not allow.
	@XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected TransferIdentifier transferIdentifier;

	/**
	 * Gets the value of the transferIdentifier property.
	 * 
	 * @return possible object is {@link TransferIdentifier }
	 * 
	 */
	public TransferIdentifier getTransferIdentifier()
	{
		// Returns null when the element was missing from the unmarshalled message.
		return transferIdentifier;
	}

	/**
	 * Sets the value of the transferIdentifier property.
	 * 
	 * @param value
	 *            allowed object is {@link TransferIdentifier }
	 * 
	 */
	public void setTransferIdentifier(TransferIdentifier value)
	{
		this.transferIdentifier = value;
	}

}
