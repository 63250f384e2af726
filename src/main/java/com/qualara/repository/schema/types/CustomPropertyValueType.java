/*
 * Wraps each constant of the JAXB CustomPropertyValueType enum in a serializable typesafe-enum
 * instance that also carries an int code. The five static instances are built first, then init
 * indexes them by JAXB value string, and valueOf and readResolve both resolve through that table
 * to return the shared instances.
 */
package com.qualara.repository.schema.types;

import com.qualara.repository.schema.CustomPropertyValueTypeBase;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class CustomPropertyValueType extends CustomPropertyValueTypeBase implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Hashes and compares by the wrapped JAXB constant only; the int code plays no part.
	 */
	@Override
	public int hashCode() {
		return _jaxb.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if(o!=null && o instanceof CustomPropertyValueType){
			return _jaxb.equals(((CustomPropertyValueType)o)._jaxb);
		}
		return false;
	}

	/**
	 * Codes run 0 to 4 in declaration order and are what getType returns; every constant must be
	 * declared above _memberTable so init sees it non-null, since Hashtable.put throws
	 * NullPointerException on a null value.
	 */
	static public final int NUMBER_TYPE = 0;
	static public final CustomPropertyValueType NUMBER = new CustomPropertyValueType(NUMBER_TYPE, com.qualara.repository.schema.jaxb.CustomPropertyValueType.NUMBER);
	static public final int PERSON_TYPE = 1;
	static public final CustomPropertyValueType PERSON = new CustomPropertyValueType(PERSON_TYPE, com.qualara.repository.schema.jaxb.CustomPropertyValueType.PERSON);
	static public final int DATE_TYPE = 2;
	static public final CustomPropertyValueType DATE = new CustomPropertyValueType(DATE_TYPE, com.qualara.repository.schema.jaxb.CustomPropertyValueType.DATE);
	static public final int STRING_TYPE = 3;
	static public final CustomPropertyValueType STRING = new CustomPropertyValueType(STRING_TYPE, com.qualara.repository.schema.jaxb.CustomPropertyValueType.STRING);
	static public final int BOOLEAN_TYPE = 4;
	static public final CustomPropertyValueType BOOLEAN = new CustomPropertyValueType(BOOLEAN_TYPE, com.qualara.repository.schema.jaxb.CustomPropertyValueType.BOOLEAN);


	private static Hashtable<String, CustomPropertyValueType>_memberTable = init();
	private final int type;


	private CustomPropertyValueType(int type, com.qualara.repository.schema.jaxb.CustomPropertyValueType jaxb) {
		super(jaxb);
		this.type=type;
		// Checked after super, so it tests the reference the base class stored.
		if(_jaxb==null){
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ CustomPropertyValueType.class.getName());
		}
	}

	/**
	 * Hashtable.elements yields the members in no defined order, not declaration order.
	 */
	static public Enumeration<CustomPropertyValueType> enumerate()
	{
		return _memberTable.elements();
	}


	public int getType()
	{
		return type;
	}


	private static Hashtable<String, CustomPropertyValueType> init()
	{
		Hashtable<String, CustomPropertyValueType> members = new Hashtable<String, CustomPropertyValueType>();
		members.put(com.qualara.repository.schema.jaxb.CustomPropertyValueType.NUMBER.value(), NUMBER);
		members.put(com.qualara.repository.schema.jaxb.CustomPropertyValueType.PERSON.value(), PERSON);
		members.put(com.qualara.repository.schema.jaxb.CustomPropertyValueType.DATE.value(), DATE);
		members.put(com.qualara.repository.schema.jaxb.CustomPropertyValueType.STRING.value(), STRING);
		members.put(com.qualara.repository.schema.jaxb.CustomPropertyValueType.BOOLEAN.value(), BOOLEAN);
		return members;
	}

	/**
	 * Swaps a deserialized copy for the matching shared instance, so == comparisons still hold.
	 */
	private Object readResolve()
	{
		return valueOf(_jaxb.value());
	}


	/**
	 * Returns the same string used as the table key, so valueOf(x.toString()) returns x.
	 */
	public String toString()
	{
		return _jaxb.value();
	}


	public static CustomPropertyValueType valueOf(String string)
	{
		Object obj= null;
		// Null skips the lookup and falls through to the exception, whose message then reads "null
		// is not a valid CustomPropertyValueType".
		if(string!=null ){
			obj= _memberTable.get(string);
		}
		if(obj==null){
			String err= string + " is not a valid CustomPropertyValueType";
			throw new IllegalArgumentException(err);
		}
		return (CustomPropertyValueType)obj;
	}


}
