package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateCustomPropertyValuesResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateCustomPropertyValuesResponse">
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
@XmlRootElement(name = "updateCustomPropertyValuesResponse", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesResponse {

    // The XML element name IdentificationSpecifierOut differs from the Java type
    // IdentificationSpecifier. Renaming the element would break binding with peers that use the
    // schema.
    @XmlElement(name = "IdentificationSpecifierOut", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifierOut;

    /**
     * Gets the value of the identificationSpecifierOut property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getIdentificationSpecifierOut() {
        // This can be null if the response was built by hand or the element was missing. required
        // does not make the getter non-null.
        return identificationSpecifierOut;
    }

    /**
     * Sets the value of the identificationSpecifierOut property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setIdentificationSpecifierOut(IdentificationSpecifier value) {
        // null is accepted here. The element would then be left out on marshalling despite being
        // required.
        this.identificationSpecifierOut = value;
    }

}
