package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SecureLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateLabel complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateLabel">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}SecureLabel" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "secureLabel"
})
@XmlRootElement(name = "updateLabel", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateLabel {

    // Optional, matching minOccurs of zero, so a request can carry no label at all.
    @XmlElement(name = "SecureLabel", namespace = "http://xml.qualara.com/repository")
    protected SecureLabel secureLabel;

    /**
     * Gets the value of the secureLabel property.
     *
     * @return possible object is {@link SecureLabel }
     *
     */
    public SecureLabel getSecureLabel() {
        // null means no SecureLabel element was present.
        return secureLabel;
    }

    /**
     * Sets the value of the secureLabel property.
     *
     * @param value allowed object is {@link SecureLabel }
     *
     */
    public void setSecureLabel(SecureLabel value) {
        // Passing null omits the element when marshalling.
        this.secureLabel = value;
    }

}
