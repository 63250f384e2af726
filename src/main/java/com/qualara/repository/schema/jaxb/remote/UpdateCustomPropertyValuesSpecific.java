package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomPropertyValue;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateCustomPropertyValuesSpecific complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateCustomPropertyValuesSpecific">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifierIn"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomPropertyValue" maxOccurs="unbounded"/>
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
    "identificationSpecifierIn",
    "customPropertyValue",
    "specificResourceSpecifier"
})
@XmlRootElement(name = "updateCustomPropertyValuesSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesSpecific {

    // propOrder fixes the XML order as this element, then the values, then the resource specifier.
    // Reordering the fields alone does not change that order, but editing propOrder does.
    @XmlElement(name = "IdentificationSpecifierIn", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifierIn;
    // One or more values are expected. An empty list still marshals, just without any
    // CustomPropertyValue elements.
    @XmlElement(name = "CustomPropertyValue", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<CustomPropertyValue> customPropertyValue;
    // Required, and it comes last in the sequence. It is stored as a single value, not a list.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected SpecificResourceSpecifier specificResourceSpecifier;

    /**
     * Gets the value of the identificationSpecifierIn property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getIdentificationSpecifierIn() {
        // This returns null until it is set or unmarshalled.
        return identificationSpecifierIn;
    }

    /**
     * Sets the value of the identificationSpecifierIn property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setIdentificationSpecifierIn(IdentificationSpecifier value) {
        // The input identifier sent with the request is stored under the element name
        // IdentificationSpecifierIn.
        this.identificationSpecifierIn = value;
    }

    /**
     * Gets the value of the customPropertyValue property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the customPropertyValue property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCustomPropertyValue().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomPropertyValue }
     *
     *
     */
    public List<CustomPropertyValue> getCustomPropertyValue() {
        // The list is created lazily so that callers can append values without a null check.
        if (customPropertyValue == null) {
            customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        // The live list is returned, so values added here are the ones that get sent.
        return this.customPropertyValue;
    }

    /**
     * Gets the value of the specificResourceSpecifier property.
     *
     * @return possible object is {@link SpecificResourceSpecifier }
     *
     */
    public SpecificResourceSpecifier getSpecificResourceSpecifier() {
        // This can be null when the request was built without calling the setter.
        return specificResourceSpecifier;
    }

    /**
     * Sets the value of the specificResourceSpecifier property.
     *
     * @param value allowed object is {@link SpecificResourceSpecifier }
     *
     */
    public void setSpecificResourceSpecifier(SpecificResourceSpecifier value) {
        // The reference is stored as given, and a null value is not rejected.
        this.specificResourceSpecifier = value;
    }

}
