package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceImplementationId</code> is used to obtain resource implementation-specific information
 * concerning a particular resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier"
})
@XmlRootElement(name = "getResourceImplementationId", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceImplementationId
{

	// Qualified in the repository namespace. A null value is left out of the XML and is not
	// rejected.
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
