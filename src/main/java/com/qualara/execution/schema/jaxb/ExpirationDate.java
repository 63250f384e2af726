package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="baseparameterType">
 *       &lt;sequence>
 *         &lt;element ref="expiresAfter" minOccurs="0"/>
 *         &lt;element ref="expirationMode"/>
 *       &lt;/sequence>
 *       &lt;attribute name="expiresOnDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "expiresAfter",
    "expirationMode"
})
@XmlRootElement(name = "expirationDate")
public class ExpirationDate
    extends BaseparameterType
{

    // Optional element; null means no expiresAfter child was present.
    protected ExpiresAfter expiresAfter;
    // Required element placed after expiresAfter in the sequence; it is null until set or
    // unmarshalled.
    @XmlElement(required = true)
    protected ExpirationModeType expirationMode;
    // Mapped as xs:dateTime; the calendar object is stored as given by setExpiresOnDate.
    @XmlAttribute(name = "expiresOnDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiresOnDate;

    /**
     * Gets the value of the expiresAfter property.
     * 
     * @return
     *     possible object is
     *     {@link ExpiresAfter }
     *     
     */
    public ExpiresAfter getExpiresAfter() {
        // May be null, since the element has minOccurs 0.
        return expiresAfter;
    }

    /**
     * Sets the value of the expiresAfter property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpiresAfter }
     *     
     */
    public void setExpiresAfter(ExpiresAfter value) {
        this.expiresAfter = value;
    }

    /**
     * Gets the value of the expirationMode property.
     * 
     * @return
     *     possible object is
     *     {@link ExpirationModeType }
     *     
     */
    public ExpirationModeType getExpirationMode() {
        return expirationMode;
    }

    /**
     * Sets the value of the expirationMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpirationModeType }
     *     
     */
    public void setExpirationMode(ExpirationModeType value) {
        this.expirationMode = value;
    }

    /**
     * Gets the value of the expiresOnDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpiresOnDate() {
        return expiresOnDate;
    }

    /**
     * Sets the value of the expiresOnDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpiresOnDate(XMLGregorianCalendar value) {
        this.expiresOnDate = value;
    }

}
