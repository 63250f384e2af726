/*
 * Holds two optional string attributes, Marker and Label, which JAXB binds straight from the
 * fields; the createOrAddResource request classes nest it as their PropagateVersionSpecifier
 * element.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionSpecifier")
public class VersionSpecifier {

    /**
     * An absent Marker attribute leaves this field null after unmarshalling, and a null value
     * drops the attribute from marshalled output.
     */
    @XmlAttribute(name = "Marker")
    protected String marker;
    @XmlAttribute(name = "Label")
    protected String label;

    public String getMarker() {
        return marker;
    }

    public void setMarker(String value) {
        this.marker = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

}
