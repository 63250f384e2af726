package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InputSystemTypeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="InputSystemTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="repository"/>
 *     &lt;enumeration value="filesystem"/>
 *     &lt;enumeration value="any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "InputSystemTypeType")
@XmlEnum
public enum InputSystemTypeType {

    /**
     * XML values are lower case; a case that differs is rejected by fromValue.
     */
    @XmlEnumValue("repository")
    REPOSITORY("repository"),
    @XmlEnumValue("filesystem")
    FILESYSTEM("filesystem"),
    @XmlEnumValue("any")
    ANY("any");
    private final String value;

    InputSystemTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match against the XML spelling, for example "filesystem" maps to
     * FILESYSTEM.
     */
    public static InputSystemTypeType fromValue(String v) {
        for (InputSystemTypeType c: InputSystemTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched string, null included.
        throw new IllegalArgumentException(v);
    }

}
