/*
 * Binds the queryReturnSpecificResponse element to a sequence of SpecificResourceSpecifier
 * children. Each child becomes one entry of a single list.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "specificResourceSpecifier"
})
@XmlRootElement(name = "queryReturnSpecificResponse", namespace = "http://xml.qualara.com/repository/remote")
public class QueryReturnSpecificResponse {

    // JAXB accesses this field directly, so the lazy creation in the getter does not run while
    // marshalling. A null field simply writes no child elements.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<SpecificResourceSpecifier> specificResourceSpecifier;

    // On the first call this replaces null with an empty ArrayList, then keeps returning that
    // list. Changes made through the returned list are the object's content.
    public List<SpecificResourceSpecifier> getSpecificResourceSpecifier() {
        if (specificResourceSpecifier == null) {
            specificResourceSpecifier = new ArrayList<SpecificResourceSpecifier>();
        }
        return this.specificResourceSpecifier;
    }

}
