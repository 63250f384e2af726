/*
 * Maps the simple element. Its value is a required child element rather than an attribute, unlike
 * the sibling classes. The attributes default, type, min and max complete the element.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "simple")
public class Simple
    extends BaseparameterType
{

    @XmlElement(required = true)
    protected String value;
    @XmlAttribute(name = "default")
    protected String _default;
    // Read through getType, which reports FREEFORM when the attribute is absent.
    @XmlAttribute(name = "type")
    protected BaseparameterTypeTypeType type;
    // Boxed Float, so a missing bound stays null. The class does not compare value against min or
    // max, and does not check that min is at most max.
    @XmlAttribute(name = "min")
    protected Float min;
    @XmlAttribute(name = "max")
    protected Float max;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    // For example, a simple element with no type attribute yields FREEFORM here. Calling
    // setType(null) removes the attribute when marshalled.
    public BaseparameterTypeTypeType getType() {
        if (type == null) {
            return BaseparameterTypeTypeType.FREEFORM;
        } else {
            return type;
        }
    }

    public void setType(BaseparameterTypeTypeType value) {
        this.type = value;
    }

    public Float getMin() {
        return min;
    }

    public void setMin(Float value) {
        this.min = value;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float value) {
        this.max = value;
    }

}
