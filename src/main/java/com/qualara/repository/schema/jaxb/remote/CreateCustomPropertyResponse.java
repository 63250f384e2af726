/*
 * Reply bound to the createCustomPropertyResponse root element, returning one string identifier.
 */
package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"identifier"})
@XmlRootElement(name = "createCustomPropertyResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CreateCustomPropertyResponse {

    // No name or namespace is given, so the element takes the field name, identifier. Its
    // namespace comes from package defaults rather than the repository namespace named on elements
    // elsewhere.
    @XmlElement(required = true)
    protected String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

}
