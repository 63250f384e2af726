package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.CustomProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomProperty"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"customProperty"})
@XmlRootElement(name = "createCustomProperty", namespace = "http://xml.qualara.com/repository/remote")
public class CreateCustomProperty {

	// The only child, taken from the shared repository namespace rather than the remote one used
	// by the root element.
	@XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository", required = true)
	protected CustomProperty customProperty;

	/**
	 * Gets the value of the customProperty property.
	 * 
	 * @return possible object is {@link CustomProperty }
	 * 
	 */
	public CustomProperty getCustomProperty()
	{
		// Returns null when the element was absent from the incoming message.
		return customProperty;
	}

	/**
	 * Sets the value of the customProperty property.
	 * 
	 * @param value
	 *            allowed object is {@link CustomProperty }
	 * 
	 */
	public void setCustomProperty(CustomProperty value)
	{
		this.customProperty = value;
	}

}
