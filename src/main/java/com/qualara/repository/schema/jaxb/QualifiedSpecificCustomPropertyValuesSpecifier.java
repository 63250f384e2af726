/*
 * Groups a required IdentificationSpecifier, an optional SpecificResourceSpecifier and a repeated
 * CustomPropertyValue list, written in that propOrder. The list has no setter: its getter creates
 * an empty list on first call and hands back the live list, so additions and removals go through
 * the returned object.
 */
package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifiedSpecificCustomPropertyValuesSpecifier", propOrder = {
    "identificationSpecifier",
    "specificResourceSpecifier",
    "customPropertyValue"
})
public class QualifiedSpecificCustomPropertyValuesSpecifier {

    @XmlElement(name = "IdentificationSpecifier", required = true)
    protected IdentificationSpecifier identificationSpecifier;
    // Optional; null omits the SpecificResourceSpecifier element.
    @XmlElement(name = "SpecificResourceSpecifier")
    protected SpecificResourceSpecifier specificResourceSpecifier;
    @XmlElement(name = "CustomPropertyValue", required = true)
    protected List<CustomPropertyValue> customPropertyValue;

    public IdentificationSpecifier getIdentificationSpecifier() {
        return this.identificationSpecifier;
    }

    public void setIdentificationSpecifier(final IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

    public SpecificResourceSpecifier getSpecificResourceSpecifier() {
        return this.specificResourceSpecifier;
    }

    public void setSpecificResourceSpecifier(final SpecificResourceSpecifier value) {
        this.specificResourceSpecifier = value;
    }

    public List<CustomPropertyValue> getCustomPropertyValue() {
        // Lazy creation: the field stays null until the first call, then every call returns the
        // same list.
        if (this.customPropertyValue == null) {
            this.customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        return this.customPropertyValue;
    }

}
