/*
 * Binds the getAllCustomPropertiesResponse root element to a sequence of CustomProperty elements
 * from the repository namespace. Each element maps to one entry in a single list.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.CustomProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "customProperty"
})
@XmlRootElement(name = "getAllCustomPropertiesResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllCustomPropertiesResponse {

    @XmlElement(name = "CustomProperty", namespace = "http://xml.qualara.com/repository")
    protected List<CustomProperty> customProperty;

    // Creates the list on the first call and returns that same live list. Callers fill it by
    // adding to the result, since there is no setter. An empty list marshals to no CustomProperty
    // elements.
    public List<CustomProperty> getCustomProperty() {
        if (customProperty == null) {
            customProperty = new ArrayList<CustomProperty>();
        }
        return this.customProperty;
    }

}
