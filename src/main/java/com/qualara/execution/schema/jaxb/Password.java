/*
 * Maps the password element: a BaseparameterType with the attributes default, encrypted and value,
 * and no child elements.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "password")
public class Password
    extends BaseparameterType
{

    @XmlAttribute(name = "default")
    protected String _default;
    /**
     * Boxed so that an absent attribute stays null and is left out on output. isEncrypted reads
     * null as false, so a password without the attribute counts as not encrypted.
     */
    @XmlAttribute(name = "encrypted")
    protected java.lang.Boolean encrypted;
    /**
     * Only holds the string. Nothing in this class encrypts or decrypts it, whatever the encrypted
     * flag says.
     */
    @XmlAttribute(name = "value")
    protected String value;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public boolean isEncrypted() {
        if (encrypted == null) {
            return false;
        } else {
            return encrypted;
        }
    }

    public void setEncrypted(java.lang.Boolean value) {
        this.encrypted = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
