package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getResourceReturnSpecific element declaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier"
})
@XmlRootElement(name = "getResourceReturnSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceReturnSpecific
{

	// Request for the root element getResourceReturnSpecific. The field is required and is
	// qualified in the repository namespace.
	@XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected IdentificationSpecifier identificationSpecifier;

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

}
