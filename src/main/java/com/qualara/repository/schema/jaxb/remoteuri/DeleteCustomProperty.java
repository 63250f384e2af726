/*
 * Binds the deleteCustomProperty root element to an object carrying one identifier string as its
 * only child.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identifier"
})
@XmlRootElement(name = "deleteCustomProperty", namespace = "http://xml.qualara.com/repository/remote")
public class DeleteCustomProperty {

    // Required only in the schema sense: unless schema validation is enabled, input with no
    // identifier element still unmarshals, leaving this null.
    @XmlElement(required = true)
    protected String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

}
