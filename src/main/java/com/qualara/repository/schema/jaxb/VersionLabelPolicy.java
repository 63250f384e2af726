package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the policies applied to an instance of version labels on resource
 * resolution
 * <p>
 * Java class for VersionLabelPolicy.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="VersionLabelPolicy">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="source"/>
 *     &lt;enumeration value="target"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "VersionLabelPolicy")
@XmlEnum
public enum VersionLabelPolicy
{

    @XmlEnumValue("source")
    SOURCE("source"),
    @XmlEnumValue("target")
    TARGET("target");
    private final String value;

    VersionLabelPolicy(String v)
    {
	value = v;
    }

    public String value()
    {
	return value;
    }

    /**
     * Case-sensitive exact match; null or unmatched input throws IllegalArgumentException.
     */
    public static VersionLabelPolicy fromValue(String v)
    {
	for (VersionLabelPolicy c : VersionLabelPolicy.values())
	{
	    if (c.value.equals(v))
	    {
		return c;
	    }
	}
	throw new IllegalArgumentException(v);
    }
}
