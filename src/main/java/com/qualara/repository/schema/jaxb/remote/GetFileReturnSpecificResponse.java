package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getFileReturnSpecificResponse</code> is a wrapper for the <code>SpecificResourceSpecifier</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"specificResourceSpecifier"
})
@XmlRootElement(name = "getFileReturnSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetFileReturnSpecificResponse
{

	// The name and namespace must match the schema. A null value is not written out even though
	// the element is required, so callers must set it before marshalling.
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
