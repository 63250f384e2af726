/*
 * Groups a required ResourceURI string, an optional ResourceSpecifier and a repeated
 * CustomPropertyValue list, written in that order. The list is created lazily by its getter and
 * has no setter, so entries are changed on the returned list itself.
 */
package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifiedCustomPropertyValuesURISpecifier", propOrder = {
    "resourceURI",
    "resourceSpecifier",
    "customPropertyValue"
})
public class QualifiedCustomPropertyValuesURISpecifier {

    // Kept as a plain String; no URI syntax check happens here.
    @XmlElement(name = "ResourceURI", required = true)
    protected String resourceURI;
    @XmlElement(name = "ResourceSpecifier")
    protected ResourceSpecifier resourceSpecifier;
    @XmlElement(name = "CustomPropertyValue", required = true)
    protected List<CustomPropertyValue> customPropertyValue;

    public String getResourceURI() {
        return this.resourceURI;
    }

    public void setResourceURI(final String value) {
        this.resourceURI = value;
    }

    public ResourceSpecifier getResourceSpecifier() {
        return this.resourceSpecifier;
    }

    public void setResourceSpecifier(final ResourceSpecifier value) {
        this.resourceSpecifier = value;
    }

    public List<CustomPropertyValue> getCustomPropertyValue() {
        // First call replaces null with an empty ArrayList; later calls return that same instance.
        if (this.customPropertyValue == null) {
            this.customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        return this.customPropertyValue;
    }

}
