package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Each TransferMessage consists of a short description of the
 *         current process and a message.
 *
 *
 *
 * <p>Java class for TransferMessage_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferMessage_Type">
 *      &lt;attribute name="process" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *      &lt;attribute name="message" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferMessage")
public class TransferMessage
{

    /**
     * Both attributes are marked required, but the setters accept null and nothing here checks
     * them.
     */
    @XmlAttribute(name = "process", required = true)
    protected String process;
    @XmlAttribute(name = "message", required = true)
    protected String message;

    /**
     * Gets the value of the process property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProcess()
    {
	return process;
    }

    /**
     * Sets the value of the process property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProcess(String value)
    {
	this.process = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage()
    {
	return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value)
    {
	this.message = value;
    }
}
