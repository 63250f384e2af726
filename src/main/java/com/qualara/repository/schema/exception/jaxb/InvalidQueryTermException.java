package com.qualara.repository.schema.exception.jaxb;

import com.qualara.repository.schema.jaxb.ConditionalTerm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries the rejected query term alongside the inherited identifier and message.
 */
@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invalidQueryTermException", propOrder = {"conditionalTerm"})
public class InvalidQueryTermException extends RepositoryException {
    // Lives in the repository namespace rather than the exception namespace, so renaming either
    // value breaks matching on unmarshal.
    @XmlElement(name = "ConditionalTerm", namespace = "http://xml.qualara.com/repository")
    protected ConditionalTerm conditionalTerm;

    /**
     * Gets the value of the conditionalTerm property.
     *
     * @return
     *     possible object is
     *     {@link ConditionalTerm }
     *
     */
    public ConditionalTerm getConditionalTerm() {
        return conditionalTerm;
    }

    /**
     * Sets the value of the conditionalTerm property.
     *
     * @param value
     *     allowed object is
     *     {@link ConditionalTerm }
     *
     */
    public void setConditionalTerm(ConditionalTerm value) {
        this.conditionalTerm = value;
    }

}
