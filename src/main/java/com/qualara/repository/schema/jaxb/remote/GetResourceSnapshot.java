package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceSnapshot</code> is used to get a transient snapshot version of the resource identified by a
 * <code>TransferIdentifier</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"transferIdentifier",
		"deliveryType"
})
@XmlRootElement(name = "getResourceSnapshot", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceSnapshot
{

	// Required. The transfer identifier comes first in the XML because of propOrder.
	@XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected TransferIdentifier transferIdentifier;
	// Required. It is written after the transfer identifier, so the field order and the propOrder
	// must stay in step.
	@XmlElement(name = "DeliveryType", namespace = "http://xml.qualara.com/repository", required = true)
	protected DeliveryType deliveryType;

	/**
	 * Gets the value of the transferIdentifier property.
	 *
	 * @return possible object is {@link TransferIdentifier }
	 */
	public TransferIdentifier getTransferIdentifier()
	{
		return transferIdentifier;
	}

	/**
	 * Sets the value of the transferIdentifier property.
	 *
	 * @param value allowed object is {@link TransferIdentifier }
	 */
	public void setTransferIdentifier(TransferIdentifier value)
	{
		this.transferIdentifier = value;
	}

	/**
	 * Gets the value of the deliveryType property.
	 *
	 * @return possible object is {@link DeliveryType }
	 */
	public DeliveryType getDeliveryType()
	{
		return deliveryType;
	}

	/**
	 * Sets the value of the deliveryType property.
	 *
	 * @param value allowed object is {@link DeliveryType }
	 */
	public void setDeliveryType(DeliveryType value)
	{
		this.deliveryType = value;
	}

}
