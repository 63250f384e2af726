/*
 * Groups a required IdentificationSpecifier, an optional ResourceSpecifier and a repeated
 * CustomPropertyValue list, marshalled in that order. The list has no setter:
 * getCustomPropertyValue creates it on first call and returns the live list, so callers add or
 * remove entries on the returned object.
 */
package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifiedCustomPropertyValuesSpecifier", propOrder = {
    "identificationSpecifier",
    "resourceSpecifier",
    "customPropertyValue"
})
public class QualifiedCustomPropertyValuesSpecifier {

    @XmlElement(name = "IdentificationSpecifier", required = true)
    protected IdentificationSpecifier identificationSpecifier;
    // Optional; a null value leaves the ResourceSpecifier element out.
    @XmlElement(name = "ResourceSpecifier")
    protected ResourceSpecifier resourceSpecifier;
    @XmlElement(name = "CustomPropertyValue", required = true)
    protected List<CustomPropertyValue> customPropertyValue;

    public IdentificationSpecifier getIdentificationSpecifier() {
        return this.identificationSpecifier;
    }

    public void setIdentificationSpecifier(final IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

    public ResourceSpecifier getResourceSpecifier() {
        return this.resourceSpecifier;
    }

    public void setResourceSpecifier(final ResourceSpecifier value) {
        this.resourceSpecifier = value;
    }

    public List<CustomPropertyValue> getCustomPropertyValue() {
        // Lazy creation means an untouched instance holds null, and every later call returns the
        // same list, so edits made through it persist.
        if (this.customPropertyValue == null) {
            this.customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        return this.customPropertyValue;
    }

}
