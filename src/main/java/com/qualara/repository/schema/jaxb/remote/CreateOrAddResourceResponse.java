/*
 * Reply bound to the createOrAddResourceResponse root element, holding one IdentificationSpecifier
 * in the repository namespace; the binary-upload variant returns the same shape under its own root
 * name.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"identificationSpecifier"})
@XmlRootElement(name = "createOrAddResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CreateOrAddResourceResponse {

    // A missing element is not rejected during unmarshalling unless a schema is set, so callers of
    // the getter should expect null.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifier;

    public IdentificationSpecifier getIdentificationSpecifier() {
        return identificationSpecifier;
    }

    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

}
