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
 * Request body for the getFile operation, with no class Javadoc of its own. Field access means
 * JAXB binds the fields directly, so the getters and setters are not consulted when reading or
 * writing XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier",
		"deliveryType",
		"selectedMetadata"
})
@XmlRootElement(name = "getFile", namespace = "http://xml.qualara.com/repository/remote")
public class GetFile
{

	// The element name and namespace must match the schema exactly; the child elements are
	// qualified in the repository namespace, not the remote one used by the root element.
	@XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected IdentificationSpecifier identificationSpecifier;
	@XmlElement(name = "DeliveryType", namespace = "http://xml.qualara.com/repository", required = true)
	protected DeliveryType deliveryType;
	// Required and nillable together mean the element must appear, but a null value is written as
	// xsi:nil rather than being left out.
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
