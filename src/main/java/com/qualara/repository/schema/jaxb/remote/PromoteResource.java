/*
 * Binds the promoteResource request element in the remote namespace to a single PromotionSpecifier
 * child, which JAXB reads and writes directly through the field.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.PromotionSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promotionSpecifier"
})
@XmlRootElement(name = "promoteResource", namespace = "http://xml.qualara.com/repository/remote")
public class PromoteResource {

    // The child uses the base repository namespace, not the root's remote one. It stays null until
    // set, even though the schema marks it required.
    @XmlElement(name = "PromotionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected PromotionSpecifier promotionSpecifier;

    public PromotionSpecifier getPromotionSpecifier() {
        return promotionSpecifier;
    }

    public void setPromotionSpecifier(PromotionSpecifier value) {
        this.promotionSpecifier = value;
    }

}
