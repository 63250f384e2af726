/*
 * Maps the repositoryObject element: a BaseparameterType with the attributes default and value,
 * and no children.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "repositoryObject")
public class RepositoryObject
    extends BaseparameterType
{

    /**
     * Named _default because default is a reserved word in Java. The attribute keeps the name
     * default.
     */
    @XmlAttribute(name = "default")
    protected String _default;
    /**
     * Declared as anyURI in the schema but held as a plain String, with no check on its form.
     */
    @XmlAttribute(name = "value")
    @XmlSchemaType(name = "anyURI")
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
