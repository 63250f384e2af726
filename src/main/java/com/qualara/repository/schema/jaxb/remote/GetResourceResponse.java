package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getResourceResponse element declaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"resourceSpecifier"
})
@XmlRootElement(name = "getResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceResponse
{

	// The ResourceSpecifier element is required. A null value is left out of the XML.
	@XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected ResourceSpecifier resourceSpecifier;

	/**
	 * Gets the value of the resourceSpecifier property.
	 *
	 * @return possible object is {@link ResourceSpecifier }
	 */
	public ResourceSpecifier getResourceSpecifier()
	{
		return resourceSpecifier;
	}

	/**
	 * Sets the value of the resourceSpecifier property.
	 *
	 * @param value allowed object is {@link ResourceSpecifier }
	 */
	public void setResourceSpecifier(ResourceSpecifier value)
	{
		this.resourceSpecifier = value;
	}

}
