/*
 * Enum of the five XML type names of a property value: boolean, string, long, double and
 * timestamp. Each constant keeps its text for value and fromValue.
 */
package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TypeCode: the type of the value of a property
 */
@XmlType(name = "TypeCode")
@XmlEnum
public enum TypeCode {

    @XmlEnumValue("boolean")
    BOOLEAN("boolean"),
    @XmlEnumValue("string")
    STRING("string"),
    @XmlEnumValue("long")
    LONG("long"),
    @XmlEnumValue("double")
    DOUBLE("double"),
    @XmlEnumValue("timestamp")
    TIMESTAMP("timestamp");
    private final String value;

    TypeCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares exactly, so fromValue("long") returns LONG, while "LONG" or null throws
     * IllegalArgumentException with the input as its message.
     */
    public static TypeCode fromValue(String v) {
        for (TypeCode c: TypeCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
