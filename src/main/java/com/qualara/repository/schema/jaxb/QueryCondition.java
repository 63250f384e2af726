/*
 * Enum of seven constants with camelCase XML strings such as notEqual, lessThanOrEqual and like;
 * value() returns that string and fromValue maps it back to the constant.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "QueryCondition")
@XmlEnum
public enum QueryCondition {

    @XmlEnumValue("equal")
    EQUAL("equal"),
    @XmlEnumValue("notEqual")
    NOT_EQUAL("notEqual"),
    @XmlEnumValue("lessThan")
    LESS_THAN("lessThan"),
    @XmlEnumValue("greaterThan")
    GREATER_THAN("greaterThan"),
    @XmlEnumValue("lessThanOrEqual")
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    @XmlEnumValue("greaterThanOrEqual")
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual"),
    @XmlEnumValue("like")
    LIKE("like");
    private final String value;

    QueryCondition(final String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    public static QueryCondition fromValue(final String v) {
        // Exact, case-sensitive match; for example, fromValue("like") returns LIKE, while "LIKE"
        // or null matches nothing and throws IllegalArgumentException with the input as its
        // message.
        for(final QueryCondition c: QueryCondition.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
