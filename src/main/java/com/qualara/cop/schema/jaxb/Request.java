package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute ref="{http://xml.qualara.com/cop}req"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "request", namespace = "http://xml.qualara.com/cop")
public class Request {

    /**
     * The req attribute is optional and stored as free text. It stays null when absent.
     */
    @XmlAttribute(name = "req", namespace = "http://xml.qualara.com/cop")
    protected String req;

    /**
     * Gets the value of the req property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReq() {
        return req;
    }

    /**
     * Sets the value of the req property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReq(String value) {
        this.req = value;
    }

}
