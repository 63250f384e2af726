/*
 * Request body for the createCustomProperty root element, wrapping a single CustomProperty element
 * from the repository namespace.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"customProperty"})
@XmlRootElement(name = "createCustomProperty", namespace = "http://xml.qualara.com/repository/remote")
public class CreateCustomProperty {

    // Because of field access, JAXB reads and writes this field directly; the setter's plain
    // assignment is the only Java-side path, and it adds no validation.
    @XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository", required = true)
    protected CustomProperty customProperty;

    public CustomProperty getCustomProperty() {
        return customProperty;
    }

    public void setCustomProperty(CustomProperty value) {
        this.customProperty = value;
    }

}
