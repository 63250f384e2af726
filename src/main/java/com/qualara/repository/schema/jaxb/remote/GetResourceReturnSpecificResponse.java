package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getResourceReturnSpecificResponse element declaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"specificResourceSpecifier"
})
@XmlRootElement(name = "getResourceReturnSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceReturnSpecificResponse
{

	// Required element. A null value is written as nothing at all, not as a nil element.
	@XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected SpecificResourceSpecifier specificResourceSpecifier;

	/**
	 * Gets the value of the specificResourceSpecifier property.
	 *
	 * @return possible object is {@link SpecificResourceSpecifier }
	 */
	public SpecificResourceSpecifier getSpecificResourceSpecifier()
	{
		return specificResourceSpecifier;
	}

	/**
	 * Sets the value of the specificResourceSpecifier property.
	 *
	 * @param value allowed object is {@link SpecificResourceSpecifier }
	 */
	public void setSpecificResourceSpecifier(SpecificResourceSpecifier value)
	{
		this.specificResourceSpecifier = value;
	}

}
