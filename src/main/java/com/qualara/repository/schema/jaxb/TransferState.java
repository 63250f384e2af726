package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         TranferState specifies the state of the transfer.
 *
 *
 * <p>Java class for TransferState.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TransferState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="unknown"/>
 *     &lt;enumeration value="initiated"/>
 *     &lt;enumeration value="running"/>
 *     &lt;enumeration value="completed"/>
 *     &lt;enumeration value="failed"/>
 *     &lt;enumeration value="canceling"/>
 *     &lt;enumeration value="canceled"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "TransferState")
@XmlEnum
public enum TransferState
{

    @XmlEnumValue("unknown")
    UNKNOWN("unknown"),

    /**
     * The initiated transfer job
     *
     */
    @XmlEnumValue("initiated")
    INITIATED("initiated"),

    /**
     * The transfer job is in-progress
     *
     */
    @XmlEnumValue("running")
    RUNNING("running"),

    /**
     * The transfer job is complete
     *
     */
    @XmlEnumValue("completed")
    COMPLETED("completed"),

    /**
     * The transfer job is unsuccessful and encountered a fatal error
     *              
     *
     */
    @XmlEnumValue("failed")
    FAILED("failed"),

    /**
     * The transfer job cancel process in-progress
     *              
     *
     */
    @XmlEnumValue("canceling")
    CANCELING("canceling"),

    /**
     * The transfer job has been canceled
     */
    @XmlEnumValue("canceled")
    CANCELED("canceled");
    private final String value;

    /**
     * Each constant stores the exact lowercase string used in XML.
     */
    TransferState(String v)
    {
	value = v;
    }

    public String value()
    {
	return value;
    }

    /**
     * Lookup is exact and case-sensitive. A null or unknown value throws IllegalArgumentException
     * rather than returning UNKNOWN.
     */
    public static TransferState fromValue(String v)
    {
	for (TransferState c : TransferState.values()) 
	{
	    if (c.value.equals(v)) 
	    {
		return c;
	    }
	}
	throw new IllegalArgumentException(v);
    }
}
