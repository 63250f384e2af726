/*
 * Enum whose XML strings equal the constant names; value() returns name() and fromValue delegates
 * to valueOf.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PermissionType")
@XmlEnum
public enum PermissionType {

    READ,
    WRITE,
    DELETE,
    MODIFY_ACL,
    MODIFY;

    public String value() {
        return name();
    }

    public static PermissionType fromValue(final String v) {
        // valueOf throws IllegalArgumentException for unknown names and NullPointerException for
        // null.
        return valueOf(v);
    }

}
