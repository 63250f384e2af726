package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateResourceSpecific complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateResourceSpecific">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SpecificResourceSpecifier"/>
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
    "targetIdentificationSpecifier",
    "specificResourceSpecifier"
})
@XmlRootElement(name = "updateResourceSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResourceSpecific {

    // This element must precede SpecificResourceSpecifier, as fixed by propOrder.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier targetIdentificationSpecifier;
    // This is required and comes second in the sequence.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected SpecificResourceSpecifier specificResourceSpecifier;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getTargetIdentificationSpecifier() {
        // This can be null until it is set.
        return targetIdentificationSpecifier;
    }

    /**
     * Sets the value of the targetIdentificationSpecifier property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setTargetIdentificationSpecifier(IdentificationSpecifier value) {
        // The value is stored without validation.
        this.targetIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the specificResourceSpecifier property.
     *
     * @return possible object is {@link SpecificResourceSpecifier }
     *
     */
    public SpecificResourceSpecifier getSpecificResourceSpecifier() {
        // This returns null if the element was not set or was not unmarshalled.
        return specificResourceSpecifier;
    }

    /**
     * Sets the value of the specificResourceSpecifier property.
     *
     * @param value allowed object is {@link SpecificResourceSpecifier }
     *
     */
    public void setSpecificResourceSpecifier(SpecificResourceSpecifier value) {
        // The reference is stored as given.
        this.specificResourceSpecifier = value;
    }

}
