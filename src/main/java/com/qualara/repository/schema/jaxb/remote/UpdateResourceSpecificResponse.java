package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateResourceSpecificResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateResourceSpecificResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifier"/>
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
    "identificationSpecifier"
})
@XmlRootElement(name = "updateResourceSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResourceSpecificResponse {

    // A single required identifier is carried here.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifier;

    /**
     * Gets the value of the identificationSpecifier property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getIdentificationSpecifier() {
        // This returns null if the element was absent.
        return identificationSpecifier;
    }

    /**
     * Sets the value of the identificationSpecifier property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        // null is accepted here.
        this.identificationSpecifier = value;
    }

}
