package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Returns labels of one or more versions of a resource.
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
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifier"/&gt;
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
    "identificationSpecifier"
})
@XmlRootElement(name = "getVersionLabels", namespace = "http://xml.qualara.com/repository/remote")
public class GetVersionLabels {

    // One specifier is used here, even though the class comment speaks of one or more versions.
    // Which versions it selects depends on the specifier's own content.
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
        // This may be null if the request omitted the specifier.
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
        // Null is stored as given.
        this.identificationSpecifier = value;
    }

}
