package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 *
 *         Identification returned when initiating a transfer operation
 *
 *
 *
 * <p>Java class for TransferIdentifier_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferIdentifier_Type">
 *      &lt;simpleContent>
 *      &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *      &lt;attribute ref="{http://www.qualara.com/repository}engineVersion"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}serviceEndpoint"/>
 *      &lt;/extension>
 *      &lt;/simpleContent>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferIdentifier", propOrder = {
    "content"
})
public class TransferIdentifier
{

    // The element text becomes the transfer job identifier; because it is @XmlValue, the type can
    // have attributes but no child elements.
    @XmlValue
    protected String content;
    @XmlAttribute(name = "engineVersion")
    protected String engineVersion;
    // No default applies; null means the attribute was absent.
    @XmlAttribute(name = "serviceEndpoint")
    protected String serviceEndpoint;

    /**
     * The identifier of the transfer job
     *
     *
     *
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContent()
    {
	return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContent(String value)
    {
	this.content = value;
    }

    /**
     * Gets the value of the engineVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEngineVersion()
    {
	// An absent engineVersion reads as "1.0", but the field stays null, so marshalling does not
	// write the default.
	if (engineVersion == null) 
	{
	    return "1.0";
	} else 
	{
	    return engineVersion;
	}
    }

    /**
     * Sets the value of the engineVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEngineVersion(String value)
    {
	this.engineVersion = value;
    }

    /**
     * Gets the value of the serviceEndpoint property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getServiceEndpoint()
    {
	return serviceEndpoint;
    }

    /**
     * Sets the value of the serviceEndpoint property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setServiceEndpoint(String value)
    {
	this.serviceEndpoint = value;
    }
}
