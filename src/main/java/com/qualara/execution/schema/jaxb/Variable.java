/*
 * Maps the variable element, which has four attributes and no children. It does not extend
 * BaseparameterType. Only the required attribute has a getter that supplies a default when the
 * attribute is absent.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "variable")
public class Variable {

    /**
     * Marked required in the schema, but unmarshalling without a schema does not reject a missing
     * name, so this field may be null.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "xpath", required = true)
    protected String xpath;
    /**
     * When the attribute is absent, isRequired reads it as false. Setting null here leaves the
     * attribute out on output.
     */
    @XmlAttribute(name = "required")
    protected java.lang.Boolean required;
    @XmlAttribute(name = "eval")
    protected String eval;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String value) {
        this.xpath = value;
    }

    public boolean isRequired() {
        if (required == null) {
            return false;
        } else {
            return required;
        }
    }

    public void setRequired(java.lang.Boolean value) {
        this.required = value;
    }

    public String getEval() {
        return eval;
    }

    public void setEval(String value) {
        this.eval = value;
    }

}
