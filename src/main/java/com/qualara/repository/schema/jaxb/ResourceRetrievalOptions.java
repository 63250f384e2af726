package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceRetrievalOptions")
public class ResourceRetrievalOptions {

    /**
     * All three attributes are optional, so the fields are null when the attributes are absent.
     */
    @XmlAttribute(name = "showExpired")
    protected Boolean showExpired;
    @XmlAttribute(name = "encryptKey")
    protected String encryptKey;
    @XmlAttribute(name = "encryptAlgorithm")
    protected String encryptAlgorithm;

    /**
     * Gets the value of the showExpired property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isShowExpired() {
        // An absent showExpired reads as false.
        if (showExpired == null) {
            return false;
        } else {
            return showExpired;
        }
    }

    /**
     * Sets the value of the showExpired property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setShowExpired(Boolean value) {
        this.showExpired = value;
    }

    /**
     * Gets the value of the encryptKey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEncryptKey() {
        return this.encryptKey;
    }

    /**
     * Sets the value of the encryptKey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEncryptKey(String value) {
        this.encryptKey = value;
    }

    /**
     * Gets the value of the encryptAlgorithm property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEncryptAlgorithm() {
        // An absent encryptAlgorithm reads as "RSA". The field stays null, so marshalling leaves
        // the attribute out rather than writing "RSA".
        if (encryptAlgorithm == null) {
            return "RSA";
        } else {
            return encryptAlgorithm;
        }
    }

    /**
     * Sets the value of the encryptAlgorithm property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEncryptAlgorithm(String value) {
        this.encryptAlgorithm = value;
    }

}
