package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.CompositeTransferPolicy;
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
 *         &lt;element ref="{http://xml.qualara.com/repository}CompositeTransferPolicy"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferIdentifier", "compositeTransferPolicy"})
@XmlRootElement(name = "applyTransferPolicy", namespace = "http://xml.qualara.com/repository/remote")
public class ApplyTransferPolicy {

	// Both elements are required and must appear in this order; JAXB does not reject a null here
	// on marshalling, it simply omits the element.
	@XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected TransferIdentifier transferIdentifier;
	// Lives in the shared repository namespace, not the remote namespace of the root element, so a
	// namespace mismatch on either side drops the value silently during unmarshalling.
	@XmlElement(name = "CompositeTransferPolicy", namespace = "http://xml.qualara.com/repository", required = true)
	protected CompositeTransferPolicy compositeTransferPolicy;

	/**
	 * Gets the value of the transferIdentifier property.
	 * 
	 * @return possible object is {@link TransferIdentifier }
	 * 
	 */
	public TransferIdentifier getTransferIdentifier()
	{
		// May be null if the incoming message lacked the element, since no validation is applied
		// by this class.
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

	/**
	 * Gets the value of the compositeTransferPolicy property.
	 * 
	 * @return possible object is {@link CompositeTransferPolicy }
	 * 
	 */
	public CompositeTransferPolicy getCompositeTransferPolicy()
	{
		return compositeTransferPolicy;
	}

	/**
	 * Sets the value of the compositeTransferPolicy property.
	 * 
	 * @param value
	 *            allowed object is {@link CompositeTransferPolicy }
	 * 
	 */
	public void setCompositeTransferPolicy(CompositeTransferPolicy value)
	{
		// Null is accepted and results in the required element being left out of the output.
		this.compositeTransferPolicy = value;
	}

}
