package com.qualara.pager.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of the values in a column of a result page: text, time stamps or numbers.
 */
@XmlType(name = "ColumnTypeColTypeType")
@XmlEnum
public enum ColumnTypeColTypeType {

    @XmlEnumValue("string")
    STRING("string"),
    @XmlEnumValue("stamp")
    STAMP("stamp"),
    @XmlEnumValue("number")
    NUMBER("number");

    private final String value;

    ColumnTypeColTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. Any other text, null included, throws
     * IllegalArgumentException.
     */
    public static ColumnTypeColTypeType fromValue(String v) {
        for (ColumnTypeColTypeType c : ColumnTypeColTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
