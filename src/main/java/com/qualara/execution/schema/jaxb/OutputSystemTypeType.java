/*
 * Lists the three allowed strings of the systemType attribute and maps each one to a constant.
 * JAXB uses the XmlEnumValue strings, and value() and fromValue() give Java code the same mapping.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OutputSystemTypeType")
@XmlEnum
public enum OutputSystemTypeType {

    @XmlEnumValue("repository")
    REPOSITORY("repository"),
    @XmlEnumValue("filesystem")
    FILESYSTEM("filesystem"),
    @XmlEnumValue("any")
    ANY("any");
    private final String value;

    OutputSystemTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the three constants with case-sensitive equals. Input such as "Any", or null, throws
     * IllegalArgumentException carrying the input.
     */
    public static OutputSystemTypeType fromValue(String v) {
        for (OutputSystemTypeType c: OutputSystemTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
