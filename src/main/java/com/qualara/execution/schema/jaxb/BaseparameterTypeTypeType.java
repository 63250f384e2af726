package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the type attribute of a simple parameter: the kind of value it takes; free-form text unless it is a number
 */
@XmlType(name = "BaseparameterTypeTypeType")
@XmlEnum
public enum BaseparameterTypeTypeType {

    /**
     * Each constant pairs with its schema string. value() and fromValue convert between constant
     * and string.
     */
    @XmlEnumValue("freeform")
    FREEFORM("freeform"),
    @XmlEnumValue("integer")
    INTEGER("integer"),
    @XmlEnumValue("float")
    FLOAT("float");
    private final String value;

    BaseparameterTypeTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so "Any" or null throws IllegalArgumentException instead of
     * returning a default.
     */
    public static BaseparameterTypeTypeType fromValue(String v) {
        for (BaseparameterTypeTypeType c: BaseparameterTypeTypeType.values()) {
            // c.value is never null, so a null v raises no NullPointerException here and reaches
            // the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
