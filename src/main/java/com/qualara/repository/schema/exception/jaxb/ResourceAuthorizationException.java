package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds the permission that failed and the principal it was checked for, marshalled in that order
 * after the base fields.
 */
@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceAuthorizationException", propOrder = {"failingPermission", "principal"})
public class ResourceAuthorizationException extends RepositoryException {

    // Both fields are optional, so either may come back null after unmarshalling.
    protected String failingPermission;
    protected String principal;

    /**
     * Gets the value of the failingPermission property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFailingPermission() {
        return failingPermission;
    }

    /**
     * Sets the value of the failingPermission property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFailingPermission(String value) {
        this.failingPermission = value;
    }

    /**
     * Gets the value of the principal property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * Sets the value of the principal property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPrincipal(String value) {
        this.principal = value;
    }

}
