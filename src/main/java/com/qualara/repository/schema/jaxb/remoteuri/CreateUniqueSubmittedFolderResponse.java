/*
 * Binds the createUniqueSubmittedFolderResponse root element in the remote namespace to an object
 * holding a single IdentificationSpecifier child taken from the repository namespace.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identificationSpecifier"
})
@XmlRootElement(name = "createUniqueSubmittedFolderResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CreateUniqueSubmittedFolderResponse {

    // The element is optional, so a null value is left out when marshalling, and input without the
    // element leaves this null. With FIELD access, JAXB reads and writes this field directly
    // rather than through the accessors.
    @XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository")
    protected IdentificationSpecifier identificationSpecifier;

    public IdentificationSpecifier getIdentificationSpecifier() {
        return identificationSpecifier;
    }

    public void setIdentificationSpecifier(IdentificationSpecifier value) {
        this.identificationSpecifier = value;
    }

}
