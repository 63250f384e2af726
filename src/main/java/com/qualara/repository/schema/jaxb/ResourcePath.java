package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * This type extends Identifier with an optional hierarchyType attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourcePath")
public class ResourcePath
        extends Identifier {

    @XmlAttribute(name = "hierarchyType")
    protected HierarchyType hierarchyType;

    /**
     * Gets the value of the hierarchyType property.
     *
     * @return possible object is
     * {@link HierarchyType }
     */
    public HierarchyType getHierarchyType() {
        // An absent hierarchyType attribute reads as FOLDER. The field itself stays null, so
        // marshalling still leaves the attribute out.
        if (hierarchyType == null) {
            return HierarchyType.FOLDER;
        } else {
            return hierarchyType;
        }
    }

    /**
     * Sets the value of the hierarchyType property.
     *
     * @param value allowed object is
     *              {@link HierarchyType }
     */
    public void setHierarchyType(HierarchyType value) {
        this.hierarchyType = value;
    }

}
