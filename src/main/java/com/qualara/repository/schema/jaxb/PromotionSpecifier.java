/*
 * Pairs a promotionPolicyIdentifier element with an IdentifierList element, both marked required
 * and written in that order. Field access means JAXB bypasses the accessors and reads and writes
 * the fields directly.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionSpecifier", propOrder = {
    "promotionPolicyIdentifier",
    "identifierList"
})
public class PromotionSpecifier {

    // No name is given, so the element takes the field name, promotionPolicyIdentifier, whereas
    // IdentifierList below is named explicitly with a capital.
    @XmlElement(required = true)
    protected Identifier promotionPolicyIdentifier;
    @XmlElement(name = "IdentifierList", required = true)
    protected IdentifierList identifierList;

    public Identifier getPromotionPolicyIdentifier() {
        return this.promotionPolicyIdentifier;
    }

    public void setPromotionPolicyIdentifier(final Identifier value) {
        this.promotionPolicyIdentifier = value;
    }

    public IdentifierList getIdentifierList() {
        return this.identifierList;
    }

    public void setIdentifierList(final IdentifierList value) {
        this.identifierList = value;
    }

}
