package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for propertyNames.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="propertyNames">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="noConns"/>
 *     &lt;enumeration value="version"/>
 *     &lt;enumeration value="regtimeout"/>
 *     &lt;enumeration value="regtimestamp"/>
 *     &lt;enumeration value="upsince"/>
 *     &lt;enumeration value="hostName"/>
 *     &lt;enumeration value="portNumber"/>
 *     &lt;enumeration value="domain"/>
 *     &lt;enumeration value="userauth"/>
 *     &lt;enumeration value="ssl"/>
 *     &lt;enumeration value="os"/>
 *     &lt;enumeration value="noCPUCores"/>
 *     &lt;enumeration value="weight"/>
 *     &lt;enumeration value="location"/>
 *     &lt;enumeration value="outputLocation"/>
 *     &lt;enumeration value="systemLoadAverage"/>
 *     &lt;enumeration value="groupName"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "propertyNames")
@XmlEnum
public enum PropertyNames {

    /**
     * Each XmlEnumValue sets the exact XML text, which keeps its original case. For example,
     * NO_CPU_CORES is written as noCPUCores.
     */
    @XmlEnumValue("noConns")
    NO_CONNS("noConns"),
    @XmlEnumValue("version")
    VERSION("version"),
    @XmlEnumValue("regtimeout")
    REGTIMEOUT("regtimeout"),
    @XmlEnumValue("regtimestamp")
    REGTIMESTAMP("regtimestamp"),
    @XmlEnumValue("upsince")
    UPSINCE("upsince"),
    @XmlEnumValue("hostName")
    HOST_NAME("hostName"),
    @XmlEnumValue("portNumber")
    PORT_NUMBER("portNumber"),
    @XmlEnumValue("domain")
    DOMAIN("domain"),
    @XmlEnumValue("userauth")
    USERAUTH("userauth"),
    @XmlEnumValue("ssl")
    SSL("ssl"),
    @XmlEnumValue("os")
    OS("os"),
    @XmlEnumValue("noCPUCores")
    NO_CPU_CORES("noCPUCores"),
    @XmlEnumValue("weight")
    WEIGHT("weight"),
    @XmlEnumValue("location")
    LOCATION("location"),
    @XmlEnumValue("outputLocation")
    OUTPUT_LOCATION("outputLocation"),
    @XmlEnumValue("systemLoadAverage")
    SYSTEM_LOAD_AVERAGE("systemLoadAverage"),
    @XmlEnumValue("groupName")
    GROUP_NAME("groupName");
    /**
     * This holds the same text as the XmlEnumValue annotation. The two must be kept equal, or
     * fromValue and JAXB will disagree on the mapping.
     */
    private final String value;

    PropertyNames(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is a linear, case-sensitive scan over all constants. For example, "hostName"
     * returns HOST_NAME, while "hostname" throws.
     */
    public static PropertyNames fromValue(String v) {
        for (PropertyNames c: PropertyNames.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // When nothing matches, the unknown text is used as the exception message. A null argument
        // also ends here, because c.value.equals(null) is false, so the message is null.
        throw new IllegalArgumentException(v);
    }

}
