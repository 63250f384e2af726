package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getIdentificationSpecifier</code> is used to retrieve the <code>IdentificationSpecifier</code> for a
 * specified resource implementation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"implementationID"
})
@XmlRootElement(name = "getIdentificationSpecifier", namespace = "http://xml.qualara.com/repository/remote")
public class GetIdentificationSpecifier
{

	// No name or namespace is given, so the element is named after the field and left unqualified.
	// Renaming the field changes the XML element name.
	@XmlElement(required = true)
	protected String implementationID;

	/**
	 * Gets the value of the implementationID property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getImplementationID()
	{
		return implementationID;
	}

	/**
	 * Sets the value of the implementationID property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setImplementationID(String value)
	{
		this.implementationID = value;
	}

}
