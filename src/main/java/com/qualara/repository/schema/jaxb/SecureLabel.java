package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type requires one acl element and three required attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecureLabel", propOrder = {
        "acl"
})
public class SecureLabel {

    @XmlElement(required = true)
    protected AccessControlList acl;
    @XmlAttribute(name = "label", required = true)
    protected String label;
    // Because these flags are primitive, they default to false when not set, and they are always
    // written out.
    @XmlAttribute(name = "canRead", required = true)
    protected boolean canRead;
    @XmlAttribute(name = "canModify", required = true)
    protected boolean canModify;

    /**
     * Gets the value of the acl property.
     *
     * @return possible object is
     * {@link AccessControlList }
     */
    public AccessControlList getAcl() {
        return this.acl;
    }

    /**
     * Sets the value of the acl property.
     *
     * @param value allowed object is
     *              {@link AccessControlList }
     */
    public void setAcl(AccessControlList value) {
        this.acl = value;
    }

    /**
     * Gets the value of the label property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Sets the value of the label property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the canRead property.
     */
    public boolean isCanRead() {
        return canRead;
    }

    /**
     * Sets the value of the canRead property.
     */
    public void setCanRead(boolean value) {
        this.canRead = value;
    }

    /**
     * Gets the value of the canModify property.
     */
    public boolean isCanModify() {
        return canModify;
    }

    /**
     * Sets the value of the canModify property.
     */
    public void setCanModify(boolean value) {
        this.canModify = value;
    }

}
