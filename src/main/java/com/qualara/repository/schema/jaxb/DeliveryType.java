package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeliveryType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DeliveryType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MIME"/>
 *     &lt;enumeration value="DIME"/>
 *     &lt;enumeration value="BASE64"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DeliveryType")
@XmlEnum
public enum DeliveryType {

    /**
     * With no XmlEnumValue, JAXB uses the constant name, which matches these strings.
     */
    MIME("MIME"),
    DIME("DIME"),
    /**
     * Needed because the constant name BASE_64 differs from the XML value BASE64.
     */
    @XmlEnumValue("BASE64")
    BASE_64("BASE64");
    private final String value;

    DeliveryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by the XML string, so fromValue("BASE64") returns BASE_64 but fromValue("BASE_64")
     * throws.
     */
    public static DeliveryType fromValue(String v) {
        for (DeliveryType c: DeliveryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
