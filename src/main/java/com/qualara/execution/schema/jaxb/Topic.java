/*
 * Maps the topic element: a BaseparameterType that holds the attributes default and value as plain
 * strings, with no child elements.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "topic")
public class Topic
    extends BaseparameterType
{

    /**
     * The Java keyword default forces the field name _default; the XML attribute name is
     * unchanged.
     */
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "value")
    protected String value;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
