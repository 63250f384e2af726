package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for expirationModeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="expirationModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="none"/>
 *     &lt;enumeration value="onDate"/>
 *     &lt;enumeration value="afterPeriod"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "expirationModeType")
@XmlEnum
public enum ExpirationModeType {

    /**
     * Each constant carries its XML spelling, which differs in case from the Java name, for
     * example ON_DATE is written as "onDate".
     */
    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("onDate")
    ON_DATE("onDate"),
    @XmlEnumValue("afterPeriod")
    AFTER_PERIOD("afterPeriod");
    private final String value;

    ExpirationModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is case-sensitive, so "ondate" or "ON_DATE" do not match.
     */
    public static ExpirationModeType fromValue(String v) {
        for (ExpirationModeType c: ExpirationModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown or null string leads to this exception; with null, the equals call is false
        // for every constant, so it is reached too.
        throw new IllegalArgumentException(v);
    }

}
