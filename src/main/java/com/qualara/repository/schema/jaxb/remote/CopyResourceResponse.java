/*
 * Reply bound to the copyResourceResponse root element, carrying one IdentificationSpecifier
 * element in the repository namespace.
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
@XmlRootElement(name = "copyResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CopyResourceResponse {

    // Required in the generated schema, but unmarshalling without a schema set on the unmarshaller
    // does not check it, so the getter can return null when the element is missing.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifier;

    public IdentificationSpecifier getIdentificationSpecifier() {
        return identificationSpecifier;
    }

    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

}
