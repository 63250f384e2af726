/*
 * JAXB binding for the serviceCriteria root element, with fields bound directly. Its children
 * marshal in propOrder: all repeated propertyValue elements first, then the single unused element.
 */
package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "propertyValue",
    "unused"
})
@XmlRootElement(name = "serviceCriteria", namespace = "http://xml.qualara.com/cop")
public class ServiceCriteria {

    protected List<PropertyValue> propertyValue;
    protected Object unused;

    // Builds the list on first call and hands back the live list, so callers add criteria by
    // mutating it, since there is no setter. A null field, as left by unmarshalling XML with no
    // propertyValue children, shows up here as an empty list.
    public List<PropertyValue> getPropertyValue() {
        if (propertyValue == null) {
            propertyValue = new ArrayList<PropertyValue>();
        }
        return this.propertyValue;
    }

    public Object getUnused() {
        return unused;
    }

    public void setUnused(Object value) {
        this.unused = value;
    }

}
