/*
 * Extends TransferSpecification with a reserved child element and a specificationVersion
 * attribute.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionSpecification", propOrder = {
    "reserved"
})
public class PromotionSpecification
    extends TransferSpecification
{

    // Unannotated, so it binds as an element named reserved, written after the superclass content.
    protected String reserved;
    @XmlAttribute(name = "specificationVersion")
    protected String specificationVersion;

    public String getReserved() {
        return this.reserved;
    }

    public void setReserved(final String value) {
        this.reserved = value;
    }

    public String getSpecificationVersion() {
        // Falls back to "1.0" when the attribute is absent; the field stays null, so marshalling
        // an unset object omits the attribute even though the getter reports 1.0.
        return this.specificationVersion == null? "1.0": this.specificationVersion;
    }

    public void setSpecificationVersion(final String value) {
        this.specificationVersion = value;
    }

}
