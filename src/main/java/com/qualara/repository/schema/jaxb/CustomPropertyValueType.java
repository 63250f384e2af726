package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of the custom property value.
 * 
 * <p>Java class for CustomPropertyValueType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CustomPropertyValueType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="number"/>
 *     &lt;enumeration value="person"/>
 *     &lt;enumeration value="date"/>
 *     &lt;enumeration value="string"/>
 *     &lt;enumeration value="boolean"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CustomPropertyValueType")
@XmlEnum
public enum CustomPropertyValueType {


    /**
     * The value is a number
     * 
     */
    @XmlEnumValue("number")
    NUMBER("number"),

    /**
     * The value is derived from
     *                           a list of persons
     * 
     */
    @XmlEnumValue("person")
    PERSON("person"),

    /**
     * The value is a date
     * 
     */
    @XmlEnumValue("date")
    DATE("date"),

    /**
     * The value is discrete text
     * 
     */
    @XmlEnumValue("string")
    STRING("string"),

    /**
     * The value is boolean
     * 
     */
    @XmlEnumValue("boolean")
    BOOLEAN("boolean");
    private final String value;

    CustomPropertyValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Number" is rejected.
     */
    public static CustomPropertyValueType fromValue(String v) {
        for (CustomPropertyValueType c: CustomPropertyValueType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Throws for unknown strings, and a null argument also ends here, since no constant's
        // value equals null.
        throw new IllegalArgumentException(v);
    }

}
