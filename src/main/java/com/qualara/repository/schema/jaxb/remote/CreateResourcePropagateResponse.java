package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
@XmlRootElement(name = "createResourcePropagateResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourcePropagateResponse {

    // The response element sits in the repository namespace while the root sits in the remote
    // namespace; both must match for the identifier to be read.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifier;

    /**
     * Gets the value of the identificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getIdentificationSpecifier() {
        // This may be null if the reply omitted the element, because required is not enforced when
        // unmarshalling without a schema.
        return identificationSpecifier;
    }

    /**
     * Sets the value of the identificationSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        // Setting null drops the element from the marshalled reply, which the schema marks as
        // required.
        this.identificationSpecifier = value;
    }

}
