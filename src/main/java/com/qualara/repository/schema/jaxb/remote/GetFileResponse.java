package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getFileResponse</code> is a wrapper for the <code>ResourceSpecifier</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"resourceSpecifier"
})
@XmlRootElement(name = "getFileResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetFileResponse
{

	// Required in the schema, but nothing here checks it. A null field is simply not written out,
	// which yields a response that does not match the schema.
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
