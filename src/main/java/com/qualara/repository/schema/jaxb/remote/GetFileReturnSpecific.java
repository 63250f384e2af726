package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as getFile. It is a separate class because the root element name differs, and that
 * name selects the operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier",
		"deliveryType",
		"selectedMetadata"
})
@XmlRootElement(name = "getFileReturnSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class GetFileReturnSpecific
{

	// The child elements are in the repository namespace, while the root element is in the remote
	// namespace.
	@XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected IdentificationSpecifier identificationSpecifier;
	// Order in the XML follows propOrder, not the order of the field declarations, so both must be
	// kept in step.
	@XmlElement(name = "DeliveryType", namespace = "http://xml.qualara.com/repository", required = true)
	protected DeliveryType deliveryType;
	// Nillable means a null value is marshalled as an explicit nil element instead of being left
	// out, so the required element is still present.
	@XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true, nillable = true)
	protected SelectedMetadata selectedMetadata;

	/**
	 * Gets the value of the identificationSpecifier property.
	 *
	 * @return possible object is {@link IdentificationSpecifier }
	 */
	public IdentificationSpecifier getIdentificationSpecifier()
	{
		return identificationSpecifier;
	}

	/**
	 * Sets the value of the identificationSpecifier property.
	 *
	 * @param value allowed object is {@link IdentificationSpecifier }
	 */
	public void setIdentificationSpecifier(IdentificationSpecifier value)
	{
		this.identificationSpecifier = value;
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

	/**
	 * Gets the value of the selectedMetadata property.
	 *
	 * @return possible object is {@link SelectedMetadata }
	 */
	public SelectedMetadata getSelectedMetadata()
	{
		return selectedMetadata;
	}

	/**
	 * Sets the value of the selectedMetadata property.
	 *
	 * @param value allowed object is {@link SelectedMetadata }
	 */
	public void setSelectedMetadata(SelectedMetadata value)
	{
		this.selectedMetadata = value;
	}

}
