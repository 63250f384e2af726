/*
 * Extends TransferPolicy with two required Identifier elements, oldResourceIdentifier then
 * newResourceIdentifier, whose element names come from the field names.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenameTransferPolicy", propOrder = {
    "oldResourceIdentifier",
    "newResourceIdentifier"
})
public class RenameTransferPolicy
    extends TransferPolicy
{

    // Element name defaults to the field name; propOrder writes it after the superclass content
    // and before newResourceIdentifier.
    @XmlElement(required = true)
    protected Identifier oldResourceIdentifier;
    // Stored as the reference the setter receives; it is independent of oldResourceIdentifier.
    @XmlElement(required = true)
    protected Identifier newResourceIdentifier;

    public Identifier getOldResourceIdentifier() {
        return this.oldResourceIdentifier;
    }

    public void setOldResourceIdentifier(final Identifier value) {
        this.oldResourceIdentifier = value;
    }

    public Identifier getNewResourceIdentifier() {
        return this.newResourceIdentifier;
    }

    public void setNewResourceIdentifier(final Identifier value) {
        this.newResourceIdentifier = value;
    }

}
