package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so getters are bypassed when marshalling and unmarshalling. The
 * propOrder entries must match the element field names, and they fix the order in which the child
 * elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resource", propOrder = {
        "resourceID",
        "version",
        "creationDate",
        "modificationDate",
        "title",
        "description",
        "resourcePath",
        "createdBy",
        "objectCreationDate",
        "objectLastModifiedBy",
        "objectLastModifiedDate",
        "customPropertyValue"
})
@XmlSeeAlso({
        // A Resource element may be read or written as one of these subclasses. Removing a
        // subclass from this list stops JAXB from binding it polymorphically.
        NullResource.class,
        ControlledResource.class
})
public class Resource {

    // Every element is optional here. On input an absent element leaves its field null, and the
    // getters pass that null through unchanged.
    @XmlElement(name = "ResourceID")
    protected ResourceID resourceID;
    @XmlElement(name = "Version")
    protected Version version;
    @XmlElement(name = "CreationDate")
    protected CreationDate creationDate;
    @XmlElement(name = "ModificationDate")
    protected ModificationDate modificationDate;
    @XmlElement(name = "Title")
    protected Title title;
    // Multiple Description elements may appear. An absent list stays null until getDescription()
    // creates it.
    @XmlElement(name = "Description")
    protected List<Description> description;
    @XmlElement(name = "ResourcePath")
    protected ResourcePath resourcePath;
    @XmlElement(name = "CreatedBy")
    protected CreatedBy createdBy;
    @XmlElement(name = "ObjectCreationDate")
    protected ObjectCreationDate objectCreationDate;
    @XmlElement(name = "ObjectLastModifiedBy")
    protected ObjectLastModifiedBy objectLastModifiedBy;
    @XmlElement(name = "ObjectLastModifiedDate")
    protected ObjectLastModifiedDate objectLastModifiedDate;
    @XmlElement(name = "CustomPropertyValue")
    protected List<CustomPropertyValue> customPropertyValue;
    // Attributes are written after the elements. The Boolean wrappers keep "absent" (null)
    // distinct from an explicit false.
    @XmlAttribute(name = "isLocked")
    protected Boolean isLocked;
    @XmlAttribute(name = "isLockOwner")
    protected Boolean isLockOwner;
    @XmlAttribute(name = "isResourceLockingEnabled")
    protected Boolean isResourceLockingEnabled;
    @XmlAttribute(name = "canWrite")
    protected Boolean canWrite;
    @XmlAttribute(name = "canDelete")
    protected Boolean canDelete;
    @XmlAttribute(name = "canModifyPermissions")
    protected Boolean canModifyPermissions;
    @XmlAttribute(name = "isOwner")
    protected Boolean isOwner;
    @XmlAttribute(name = "canCreateNewVersion")
    protected Boolean canCreateNewVersion;
    @XmlAttribute(name = "isDeleted")
    protected Boolean isDeleted;

    /**
     * Gets the value of the resourceID property.
     *
     * @return possible object is
     * {@link ResourceID }
     */
    public ResourceID getResourceID() {
        return this.resourceID;
    }

    /**
     * Sets the value of the resourceID property.
     *
     * @param value allowed object is
     *              {@link ResourceID }
     */
    public void setResourceID(ResourceID value) {
        this.resourceID = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link Version }
     */
    public Version getVersion() {
        return this.version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link Version }
     */
    public void setVersion(Version value) {
        this.version = value;
    }

    /**
     * Gets the value of the creationDate property.
     *
     * @return possible object is
     * {@link CreationDate }
     */
    public CreationDate getCreationDate() {
        return this.creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     *
     * @param value allowed object is
     *              {@link CreationDate }
     */
    public void setCreationDate(CreationDate value) {
        this.creationDate = value;
    }

    /**
     * Gets the value of the modificationDate property.
     *
     * @return possible object is
     * {@link ModificationDate }
     */
    public ModificationDate getModificationDate() {
        return this.modificationDate;
    }

    /**
     * Sets the value of the modificationDate property.
     *
     * @param value allowed object is
     *              {@link ModificationDate }
     */
    public void setModificationDate(ModificationDate value) {
        this.modificationDate = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     * {@link Title }
     */
    public Title getTitle() {
        return this.title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is
     *              {@link Title }
     */
    public void setTitle(Title value) {
        this.title = value;
    }

    /**
     * Gets the value of the description property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the description property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDescription().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Description }
     */
    public List<Description> getDescription() {
        // The list is created on first access, so callers never get null and can add to the list
        // directly. An empty list that was never touched is still null and is not marshalled.
        if (this.description == null) {
            this.description = new ArrayList<Description>();
        }
        return this.description;
    }

    /**
     * Gets the value of the resourcePath property.
     *
     * @return possible object is
     * {@link ResourcePath }
     */
    public ResourcePath getResourcePath() {
        return this.resourcePath;
    }

    /**
     * Sets the value of the resourcePath property.
     *
     * @param value allowed object is
     *              {@link ResourcePath }
     */
    public void setResourcePath(ResourcePath value) {
        this.resourcePath = value;
    }

    /**
     * Gets the value of the createdBy property.
     *
     * @return possible object is
     * {@link CreatedBy }
     */
    public CreatedBy getCreatedBy() {
        return this.createdBy;
    }

    /**
     * Sets the value of the createdBy property.
     *
     * @param value allowed object is
     *              {@link CreatedBy }
     */
    public void setCreatedBy(CreatedBy value) {
        this.createdBy = value;
    }

    /**
     * Gets the value of the objectCreationDate property.
     *
     * @return possible object is
     * {@link ObjectCreationDate }
     */
    public ObjectCreationDate getObjectCreationDate() {
        return this.objectCreationDate;
    }

    /**
     * Sets the value of the objectCreationDate property.
     *
     * @param value allowed object is
     *              {@link ObjectCreationDate }
     */
    public void setObjectCreationDate(ObjectCreationDate value) {
        this.objectCreationDate = value;
    }

    /**
     * Gets the value of the objectLastModifiedBy property.
     *
     * @return possible object is
     * {@link ObjectLastModifiedBy }
     */
    public ObjectLastModifiedBy getObjectLastModifiedBy() {
        return this.objectLastModifiedBy;
    }

    /**
     * Sets the value of the objectLastModifiedBy property.
     *
     * @param value allowed object is
     *              {@link ObjectLastModifiedBy }
     */
    public void setObjectLastModifiedBy(ObjectLastModifiedBy value) {
        this.objectLastModifiedBy = value;
    }

    /**
     * Gets the value of the objectLastModifiedDate property.
     *
     * @return possible object is
     * {@link ObjectLastModifiedDate }
     */
    public ObjectLastModifiedDate getObjectLastModifiedDate() {
        return this.objectLastModifiedDate;
    }

    /**
     * Sets the value of the objectLastModifiedDate property.
     *
     * @param value allowed object is
     *              {@link ObjectLastModifiedDate }
     */
    public void setObjectLastModifiedDate(ObjectLastModifiedDate value) {
        this.objectLastModifiedDate = value;
    }

    /**
     * Gets the value of the customPropertyValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customPropertyValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomPropertyValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomPropertyValue }
     */
    public List<CustomPropertyValue> getCustomPropertyValue() {
        // This is the same lazy creation as the description list. Elements added to the returned
        // list are written in list order.
        if (this.customPropertyValue == null) {
            this.customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        return this.customPropertyValue;
    }

    /**
     * Gets the value of the isLocked property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsLocked() {
        // An absent attribute reads as false. If the caller needs to tell absent apart from
        // explicit false, it has to read the field, because this getter cannot show the
        // difference.
        if (isLocked == null) {
            return false;
        } else {
            return isLocked;
        }
    }

    /**
     * Sets the value of the isLocked property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsLocked(Boolean value) {
        this.isLocked = value;
    }

    /**
     * Gets the value of the isLockOwner property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsLockOwner() {
        if (isLockOwner == null) {
            return false;
        } else {
            return isLockOwner;
        }
    }

    /**
     * Sets the value of the isLockOwner property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsLockOwner(Boolean value) {
        this.isLockOwner = value;
    }

    /**
     * Gets the value of the isResourceLockingEnabled property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsResourceLockingEnabled() {
        if (isResourceLockingEnabled == null) {
            return false;
        } else {
            return isResourceLockingEnabled;
        }
    }

    /**
     * Sets the value of the isResourceLockingEnabled property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsResourceLockingEnabled(Boolean value) {
        this.isResourceLockingEnabled = value;
    }

    /**
     * Gets the value of the canWrite property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isCanWrite() {
        // A missing canWrite reads as no permission. The same false default applies to every
        // permission flag in this class.
        if (canWrite == null) {
            return false;
        } else {
            return canWrite;
        }
    }

    /**
     * Sets the value of the canWrite property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setCanWrite(Boolean value) {
        this.canWrite = value;
    }

    /**
     * Gets the value of the canDelete property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isCanDelete() {
        if (canDelete == null) {
            return false;
        } else {
            return canDelete;
        }
    }

    /**
     * Sets the value of the canDelete property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setCanDelete(Boolean value) {
        this.canDelete = value;
    }

    /**
     * Gets the value of the canModifyPermissions property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isCanModifyPermissions() {
        if (canModifyPermissions == null) {
            return false;
        } else {
            return canModifyPermissions;
        }
    }

    /**
     * Sets the value of the canModifyPermissions property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setCanModifyPermissions(Boolean value) {
        this.canModifyPermissions = value;
    }

    /**
     * Gets the value of the isOwner property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsOwner() {
        if (isOwner == null) {
            return false;
        } else {
            return isOwner;
        }
    }

    /**
     * Sets the value of the isOwner property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsOwner(Boolean value) {
        this.isOwner = value;
    }

    /**
     * Gets the value of the canCreateNewVersion property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isCanCreateNewVersion() {
        if (canCreateNewVersion == null) {
            return false;
        } else {
            return canCreateNewVersion;
        }
    }

    /**
     * Sets the value of the canCreateNewVersion property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setCanCreateNewVersion(Boolean value) {
        this.canCreateNewVersion = value;
    }

    /**
     * Gets the value of the isDeleted property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsDeleted() {
        // Unboxing only happens in the else branch, so a null field never throws a
        // NullPointerException.
        if (isDeleted == null) {
            return false;
        } else {
            return isDeleted;
        }
    }

    /**
     * Sets the value of the isDeleted property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

}
