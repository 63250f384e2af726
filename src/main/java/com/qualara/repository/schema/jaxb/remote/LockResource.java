package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Lock a resource on behalf of the authenticated user.
 *
 *
 * <p>Java class for anonymous complex type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targetIdentificationSpecifier"
})
@XmlRootElement(name = "lockResource", namespace = "http://xml.qualara.com/repository/remote")
public class LockResource {

    // The Java type is IdentificationSpecifier, but the XML element is
    // TargetIdentificationSpecifier, so the same type is written under a different element name.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier targetIdentificationSpecifier;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     *
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getTargetIdentificationSpecifier() {
        // This may be null when nothing was set.
        return targetIdentificationSpecifier;
    }

    /**
     * Sets the value of the targetIdentificationSpecifier property.
     *
     * @param value
     *     allowed object is
     *     {@link IdentificationSpecifier }
     *
     */
    public void setTargetIdentificationSpecifier(IdentificationSpecifier value) {
        // Null is accepted without a check.
        this.targetIdentificationSpecifier = value;
    }

}
