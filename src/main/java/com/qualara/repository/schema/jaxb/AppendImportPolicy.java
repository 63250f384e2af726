package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppendImportPolicy complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppendImportPolicy")
public class AppendImportPolicy
    extends ImportPolicy
{

    @XmlAttribute(name = "versionLabelPolicy")
    protected VersionLabelPolicy versionLabelPolicy;
    @XmlAttribute(name = "honorResourceLocks")
    protected Boolean honorResourceLocks;
    @XmlAttribute(name = "honorResourcePermissions")
    protected Boolean honorResourcePermissions;

    /**
     * Gets the value of the versionLabelPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link VersionLabelPolicy }
     *     
     */
    public VersionLabelPolicy getVersionLabelPolicy() {
        // An absent attribute reads as TARGET, so the getter cannot tell an unset value from an
        // explicit TARGET.
        if (versionLabelPolicy == null) {
            return VersionLabelPolicy.TARGET;
        } else {
            return versionLabelPolicy;
        }
    }

    /**
     * Sets the value of the versionLabelPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionLabelPolicy }
     *     
     */
    public void setVersionLabelPolicy(VersionLabelPolicy value) {
        this.versionLabelPolicy = value;
    }

    /**
     * Gets the value of the honorResourceLocks property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isHonorResourceLocks() {
        // A missing attribute reads as true, so locks are honoured unless explicitly set to false.
        if (honorResourceLocks == null) {
            return true;
        } else {
            return honorResourceLocks;
        }
    }

    /**
     * Sets the value of the honorResourceLocks property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHonorResourceLocks(Boolean value) {
        // Passing null restores the default, and isHonorResourceLocks then reports true.
        this.honorResourceLocks = value;
    }

    /**
     * Gets the value of the honorResourcePermissions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isHonorResourcePermissions() {
        // Defaults to true when absent, just like honorResourceLocks.
        if (honorResourcePermissions == null) {
            return true;
        } else {
            return honorResourcePermissions;
        }
    }

    /**
     * Sets the value of the honorResourcePermissions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHonorResourcePermissions(Boolean value) {
        this.honorResourcePermissions = value;
    }

}
