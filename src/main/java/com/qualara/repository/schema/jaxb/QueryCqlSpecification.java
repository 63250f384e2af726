/*
 * Holds a required cql string element, preceded by zero or more ParameterMarkerValue elements, and
 * an optional rowSetType attribute. The parameter list has no setter and is created lazily by its
 * getter; getRowSetType falls back to SERIALIZE when the attribute is missing.
 */
package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryCqlSpecification", propOrder = {
    "parameterMarkerValue",
    "cql"
})
public class QueryCqlSpecification {

    // Listed before cql in propOrder, so marshalled output puts every ParameterMarkerValue element
    // ahead of the cql element.
    @XmlElement(name = "ParameterMarkerValue")
    protected List<ParameterMarkerValue> parameterMarkerValue;
    @XmlElement(required = true)
    protected String cql;
    @XmlAttribute(name = "rowSetType")
    protected RowSetType rowSetType;

    public List<ParameterMarkerValue> getParameterMarkerValue() {
        if (this.parameterMarkerValue == null) {
            this.parameterMarkerValue = new ArrayList<ParameterMarkerValue>();
        }
        return this.parameterMarkerValue;
    }

    public String getCql() {
        return this.cql;
    }

    public void setCql(final String value) {
        this.cql = value;
    }

    public RowSetType getRowSetType() {
        // A null field means no attribute; the getter reports SERIALIZE, but marshalling an unset
        // object still omits rowSetType.
        return this.rowSetType == null? RowSetType.SERIALIZE: this.rowSetType;
    }

    public void setRowSetType(final RowSetType value) {
        this.rowSetType = value;
    }

}
