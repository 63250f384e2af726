package com.qualara.search.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MatchByType: how the terms of a query must match: all of them or any one
 */
@XmlType(name = "MatchByType")
@XmlEnum
public enum MatchByType {

    /**
     * The XML spelling differs from the constant name: ANY_TERM is written as anyTerm.
     */
    @XmlEnumValue("allTerms")
    ALL_TERMS("allTerms"),
    @XmlEnumValue("anyTerm")
    ANY_TERM("anyTerm");
    private final String value;

    MatchByType(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling, for example "allTerms" for ALL_TERMS, whereas name() would give
     * "ALL_TERMS".
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so "Any" or null throws IllegalArgumentException instead of
     * returning a default.
     */
    public static MatchByType fromValue(String v) {
        for (MatchByType c: MatchByType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
