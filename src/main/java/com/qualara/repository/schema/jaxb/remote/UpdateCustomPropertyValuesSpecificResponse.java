package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateCustomPropertyValuesSpecificResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateCustomPropertyValuesSpecificResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifierOut"/>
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
    "identificationSpecifierOut"
})
@XmlRootElement(name = "updateCustomPropertyValuesSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesSpecificResponse {

    // The element is named IdentificationSpecifierOut in the repository namespace. It binds to the
    // plain IdentificationSpecifier type.
    @XmlElement(name = "IdentificationSpecifierOut", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifierOut;

    /**
     * Gets the value of the identificationSpecifierOut property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getIdentificationSpecifierOut() {
        // This returns null if the element was absent, even though the schema marks it required.
        return identificationSpecifierOut;
    }

    /**
     * Sets the value of the identificationSpecifierOut property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setIdentificationSpecifierOut(IdentificationSpecifier value) {
        // No check is made, so null is accepted.
        this.identificationSpecifierOut = value;
    }

}
