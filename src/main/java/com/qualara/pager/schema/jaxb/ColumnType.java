/*
 * Binds one result-page column to the XML attributes display, fieldName and colType; because
 * access is by field, JAXB reads and writes the annotated fields directly, not through the
 * accessors.
 */
package com.qualara.pager.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A column of a result page: the field it shows, its heading and the type of its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnType")
public class ColumnType {

    @XmlAttribute(name = "display")
    protected String display;
    /**
     * The required flag is recorded in the binding, but an XML input without the attribute still
     * leaves the field null unless it is validated against a schema.
     */
    @XmlAttribute(name = "fieldName", required = true)
    protected String fieldName;
    @XmlAttribute(name = "colType")
    protected ColumnTypeColTypeType colType;

    public String getDisplay() {
        return this.display;
    }

    public void setDisplay(final String value) {
        this.display = value;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public void setFieldName(final String value) {
        this.fieldName = value;
    }

    public ColumnTypeColTypeType getColType() {
        return this.colType;
    }

    public void setColType(final ColumnTypeColTypeType value) {
        this.colType = value;
    }
}
