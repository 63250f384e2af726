package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * TransferTiming specifies the timing of the transfer
 * <p>
 * Java class for TransferTiming.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="TransferTiming">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="immediate"/>
 *     &lt;enumeration value="delayed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "TransferTiming")
@XmlEnum
public enum TransferTiming
{

    /**
     * A missing transferTiming attribute reads as this value in TransferSpecification.
     */
    @XmlEnumValue("immediate")
    IMMEDIATE("immediate"),
    /**
     * The transfer will require monitoring by a consumer
     *
     */
    @XmlEnumValue("delayed")
    DELAYED("delayed");
    private final String value;

    TransferTiming(String v)
    {
	value = v;
    }

    public String value()
    {
	return value;
    }

    /**
     * Case-sensitive exact match; a null or unknown string throws IllegalArgumentException.
     */
    public static TransferTiming fromValue(String v)
    {
	for (TransferTiming c : TransferTiming.values())
	{
	    if (c.value.equals(v))
	    {
		return c;
	    }
	}
	throw new IllegalArgumentException(v);
    }
}
