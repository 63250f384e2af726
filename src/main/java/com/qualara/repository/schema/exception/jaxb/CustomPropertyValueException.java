package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the base type with one required element naming the custom property whose value was
 * rejected.
 */
@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customPropertyValueException", propOrder = {"customPropertyIdentifier"})
public class CustomPropertyValueException extends RepositoryException {

    // Required only in the schema sense; nothing here stops the field from staying null when built
    // by code.
    @XmlElement(required = true)
    protected String customPropertyIdentifier;

    /**
     * Gets the value of the customPropertyIdentifier property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCustomPropertyIdentifier() {
        return customPropertyIdentifier;
    }

    /**
     * Sets the value of the customPropertyIdentifier property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCustomPropertyIdentifier(String value) {
        this.customPropertyIdentifier = value;
    }

}
