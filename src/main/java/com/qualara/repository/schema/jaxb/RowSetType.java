package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * To be used with the Rowset element to indicate the type of the content element.
 */
@XmlType(name = "RowSetType")
@XmlEnum
public enum RowSetType {

    /**
     * Each constant's XML value is its exact name, for example "XML".
     */
    XML,
    SERIALIZE;

    public String value() {
        return name();
    }

    public static RowSetType fromValue(String v) {
        // Matching is exact and case-sensitive. Any other string throws IllegalArgumentException,
        // and null throws NullPointerException.
        return valueOf(v);
    }

}
