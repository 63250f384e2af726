package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getLabelSecurity</code> retrieves the security for the label with the specified name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"label"
})
@XmlRootElement(name = "getLabelSecurity", namespace = "http://xml.qualara.com/repository/remote")
public class GetLabelSecurity
{

	// The element name comes from the field name, so renaming this field changes the wire format.
	@XmlElement(required = true)
	protected String label;

	/**
	 * Gets the value of the label property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the value of the label property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setLabel(String value)
	{
		this.label = value;
	}

}
