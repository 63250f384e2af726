/*
 * Enum mapping the XML strings ascending and descending to constants; value() gives the XML string
 * and fromValue maps it back.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PageSelectorSortOrderType")
@XmlEnum
public enum PageSelectorSortOrderType {

    @XmlEnumValue("ascending")
    ASCENDING("ascending"),
    @XmlEnumValue("descending")
    DESCENDING("descending");
    private final String value;

    PageSelectorSortOrderType(final String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    public static PageSelectorSortOrderType fromValue(final String v) {
        // Linear scan with an exact, case-sensitive match; fromValue("Ascending") or
        // fromValue(null) matches nothing and throws IllegalArgumentException carrying the input.
        for(final PageSelectorSortOrderType c: PageSelectorSortOrderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
