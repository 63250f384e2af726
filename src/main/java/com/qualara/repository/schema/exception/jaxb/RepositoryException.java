package com.qualara.repository.schema.exception.jaxb;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of every exception type in this package and not itself a Throwable, so it serves only as an
 * XML payload.
 */
@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repositoryException", propOrder = {"identificationSpecifier", "message"})
@XmlSeeAlso({InvalidActionParameterInputException.class, InvalidQueryTermException.class, CustomPropertyValueException.class, InvalidURIException.class, ResourceAuthorizationException.class, ResourceLockException.class, ResourceAlreadyExistsException.class, CustomPropertyDefinitionException.class, ResourceNotFoundException.class, RepositoryDatabaseException.class, ResourceConcurrencyException.class})
public class RepositoryException {
    // Taken from the repository namespace, unlike the rest of this type, so the element name and
    // namespace must stay matched to the schema.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository")
    protected IdentificationSpecifier identificationSpecifier;
    // Has no annotation, so it binds as an unqualified element named after the field.
    protected String message;

    /**
     * Gets the value of the identificationSpecifier property.
     *
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getIdentificationSpecifier() {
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
        this.identificationSpecifier = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
