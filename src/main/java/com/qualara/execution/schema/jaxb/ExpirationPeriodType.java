/*
 * Maps each period unit to the exact lowercase text used in XML, so value() and fromValue convert
 * between the constants and that text in both directions.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ExpirationPeriodType: the unit of the period after which output expires
 */
@XmlType(name = "ExpirationPeriodType")
@XmlEnum
public enum ExpirationPeriodType {

    @XmlEnumValue("days")
    DAYS("days"),
    @XmlEnumValue("weeks")
    WEEKS("weeks"),
    @XmlEnumValue("months")
    MONTHS("months"),
    @XmlEnumValue("years")
    YEARS("years");
    private final String value;

    ExpirationPeriodType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive linear scan over the constants; "Days", or null, matches none and falls
     * through to the IllegalArgumentException, whose message is the given text.
     */
    public static ExpirationPeriodType fromValue(String v) {
        for (ExpirationPeriodType c: ExpirationPeriodType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
