/*
 * Typesafe enum of three delivery kinds, each pairing an int code with a fixed name that keys the
 * table used by valueOf and readResolve.
 */
package com.qualara.repository.schema.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

@Deprecated
public class DeliveryType implements Serializable
{
	// MIME type value 0
	public static final int MIME_TYPE = 0;
	public static final DeliveryType MIME = new DeliveryType(MIME_TYPE, "MIME");

	// DIME type value 1
	public static final int DIME_TYPE = 1;
	public static final DeliveryType DIME = new DeliveryType(DIME_TYPE, "DIME");

	// BASE64 type value 2
	public static final int BASE64_TYPE = 2;
	public static final DeliveryType BASE64 = new DeliveryType(BASE64_TYPE, "BASE64");


	/**
	 * Filled from the constants above, which must precede it; a null value would make
	 * Hashtable.put throw.
	 */
	private static Hashtable _memberTable = init();
	private final int type;
	private String stringValue = null;


	private DeliveryType(int type, String value)
	{
		this.type = type;
		this.stringValue = value;
	}

	static public Enumeration enumerate()
	{
		return _memberTable.elements();
	}

	public int getType()
	{
		return type;
	}

	private static Hashtable init()
	{
		Hashtable members = new Hashtable();
		members.put("MIME", MIME);
		members.put("DIME", DIME);
		members.put("BASE64", BASE64);
		return members;
	}

	/**
	 * Returns the shared instance for the stored name, keeping identity equality after
	 * deserialization, since equals is not overridden.
	 */
	private Object readResolve()
	{
		return valueOf(this.stringValue);
	}

	public String toString()
	{
		return stringValue;
	}

	/**
	 * Match is exact and case-sensitive: "MIME" returns MIME, "mime" throws
	 * IllegalArgumentException.
	 */
	public static DeliveryType valueOf(String string)
	{
		Object obj = null;
		if (string != null)
		{
			obj = _memberTable.get(string);
		}
		if (obj == null)
		{
			String err = string + " is not a valid DeliveryType";
			throw new IllegalArgumentException(err);
		}
		return (DeliveryType) obj;
	}
}
