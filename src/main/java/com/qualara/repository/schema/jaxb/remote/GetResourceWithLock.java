package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceWithLock</code> is used to obtain the latest persistent version of a repository resource
 * and lock it.  The resource must be fully identified by including a complete
 * <code>IdentificationSpecifier</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier"
})
@XmlRootElement(name = "getResourceWithLock", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceWithLock
{

	// Required. Marshalling with a null value leaves the element out rather than failing.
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
