package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ControlledResource complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlledResource", propOrder = {
    "accessControlList"
})
@XmlSeeAlso({
    // Lists the subclasses so JAXB can bind them when a ControlledResource-typed value is
    // marshalled or unmarshalled.
    Topic.class,
    Folder.class,
    File.class,
    CustomPropertyResource.class
})
public class ControlledResource
    extends Resource
{

    // Optional; null omits the AccessControlList element entirely.
    @XmlElement(name = "AccessControlList")
    protected AccessControlList accessControlList;

    /**
     * Gets the value of the accessControlList property.
     * 
     * @return
     *     possible object is
     *     {@link AccessControlList }
     *     
     */
    public AccessControlList getAccessControlList() {
        return accessControlList;
    }

    /**
     * Sets the value of the accessControlList property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessControlList }
     *     
     */
    public void setAccessControlList(AccessControlList value) {
        this.accessControlList = value;
    }

}
