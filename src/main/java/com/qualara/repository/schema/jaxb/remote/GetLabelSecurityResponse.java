package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SecureLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for getLabelSecurity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"secureLabel"
})
@XmlRootElement(name = "getLabelSecurityResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetLabelSecurityResponse
{

	// Not required, so a null value simply leaves the element out of the response.
	@XmlElement(name = "SecureLabel", namespace = "http://xml.qualara.com/repository")
	protected SecureLabel secureLabel;

	/**
	 * Gets the value of the secureLabel property.
	 *
	 * @return possible object is {@link SecureLabel }
	 */
	public SecureLabel getSecureLabel()
	{
		return secureLabel;
	}

	/**
	 * Sets the value of the secureLabel property.
	 *
	 * @param value allowed object is {@link SecureLabel }
	 */
	public void setSecureLabel(SecureLabel value)
	{
		this.secureLabel = value;
	}

}
