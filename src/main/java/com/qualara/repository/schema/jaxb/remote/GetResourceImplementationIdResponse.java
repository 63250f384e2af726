package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceImplementationId;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceImplementationIdResponse</code> is a wrapper for the <code>ResourceImplementationId</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"resourceImplementationId"
})
@XmlRootElement(name = "getResourceImplementationIdResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceImplementationIdResponse
{

	// Required by the schema. Nothing here enforces it, so a null value yields an empty wrapper.
	@XmlElement(name = "ResourceImplementationId", namespace = "http://xml.qualara.com/repository", required = true)
	protected ResourceImplementationId resourceImplementationId;

	/**
	 * Gets the value of the resourceImplementationId property.
	 *
	 * @return possible object is {@link ResourceImplementationId }
	 */
	public ResourceImplementationId getResourceImplementationId()
	{
		return resourceImplementationId;
	}

	/**
	 * Sets the value of the resourceImplementationId property.
	 *
	 * @param value allowed object is {@link ResourceImplementationId }
	 */
	public void setResourceImplementationId(ResourceImplementationId value)
	{
		this.resourceImplementationId = value;
	}

}
