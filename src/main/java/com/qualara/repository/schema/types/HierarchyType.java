/*
 * Wraps each constant of the JAXB HierarchyType enum in a serializable typesafe-enum instance
 * carrying an int code from 0 to 13. The fourteen static instances are created in declaration
 * order, then init indexes them by JAXB value string in _memberTable. valueOf, readResolve and
 * enumerate all work through that table, so a member left out of init can be used directly but not
 * looked up, deserialized or enumerated.
 */
package com.qualara.repository.schema.types;

import com.qualara.repository.schema.HierarchyTypeBase;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class HierarchyType extends HierarchyTypeBase implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Delegates to the wrapped JAXB constant, consistent with equals.
	 */
	@Override
	public int hashCode() {
		return _jaxb.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Only another HierarchyType can be equal; a bare JAXB HierarchyType with the same value
		// is not.
		if(o!=null && o instanceof HierarchyType){
			return _jaxb.equals(((HierarchyType)o)._jaxb);
		}
		return false;
	}
	/**
	 * Codes are contiguous and follow declaration order; adding a member needs an int code, an
	 * instance here and an entry in init, all placed above _memberTable.
	 */
	static public final int FOLDER_TYPE = 0;
	static public final HierarchyType FOLDER = new HierarchyType(FOLDER_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.FOLDER);
	static public final int TOPIC_TYPE = 1;
	static public final HierarchyType TOPIC = new HierarchyType(TOPIC_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.TOPIC);
	static public final int CONFIGURATION_TYPE = 2;
	static public final HierarchyType CONFIGURATION = new HierarchyType(CONFIGURATION_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.CONFIGURATION);
	static public final int SERVER_TYPE = 3;
	static public final HierarchyType SERVER = new HierarchyType(SERVER_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.SERVER);
	static public final int CREDENTIAL_TYPE = 4;
	static public final HierarchyType CREDENTIAL = new HierarchyType(CREDENTIAL_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.CREDENTIAL);
	static public final int DATASOURCE_TYPE = 5;
	static public final HierarchyType DATASOURCE = new HierarchyType(DATASOURCE_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.DATASOURCE);
	static public final int ENTERPRISE_TYPE = 6;
	static public final HierarchyType ENTERPRISE = new HierarchyType(ENTERPRISE_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.ENTERPRISE);
	static public final int SUBMITTED_TYPE = 7;
	static public final HierarchyType SUBMITTED = new HierarchyType(SUBMITTED_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.SUBMITTED);
	static public final int CUSTOMPROPERTY_TYPE = 8;
	static public final HierarchyType CUSTOMPROPERTY = new HierarchyType(CUSTOMPROPERTY_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.CUSTOMPROPERTY);
	static public final int MESSAGEDOMAIN_TYPE = 9;
	static public final HierarchyType MESSAGEDOMAIN = new HierarchyType(MESSAGEDOMAIN_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.MESSAGEDOMAIN);
	static public final int NOTIFICATION_TYPE = 10;
	static public final HierarchyType NOTIFICATION = new HierarchyType(NOTIFICATION_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.NOTIFICATION);
	static public final int SERVERCLUSTER_TYPE = 11;
	static public final HierarchyType SERVERCLUSTER = new HierarchyType(SERVERCLUSTER_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.SERVERCLUSTER);
	static public final int DELETED_TYPE = 12;
	static public final HierarchyType DELETED = new HierarchyType(DELETED_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.DELETED);
	static public final int PROMOTIONPOLICY_TYPE = 13;
	static public final HierarchyType PROMOTIONPOLICY = new HierarchyType(PROMOTIONPOLICY_TYPE, com.qualara.repository.schema.jaxb.HierarchyType.PROMOTIONPOLICY);

	/**
	 * Declared after every constant because static fields initialize top to bottom; if init ran
	 * earlier it would pass null values to Hashtable.put, which throws NullPointerException and
	 * fails class initialization.
	 */
	private static Hashtable<String, HierarchyType> _memberTable = init();

	private final int type;


	private HierarchyType(int type, com.qualara.repository.schema.jaxb.HierarchyType jaxb)
	{
		super(jaxb);
		this.type = type;
		// Runs after super, so it checks the reference the base class kept.
		if(_jaxb==null){
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ HierarchyType.class.getName());
		}
	}


	/**
	 * The order of the returned members is not defined by Hashtable and does not follow the int
	 * codes.
	 */
	static public Enumeration<HierarchyType> enumerate()
	{
		return _memberTable.elements();
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Keys are the JAXB value strings, the same strings toString returns; two entries with an
	 * equal key would leave only the later one.
	 */
	private static Hashtable<String, HierarchyType> init()
	{
		Hashtable<String, HierarchyType> members = new Hashtable<String, HierarchyType>();
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.FOLDER.value(), FOLDER);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.TOPIC.value(), TOPIC);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.CONFIGURATION.value(), CONFIGURATION);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.SERVER.value(), SERVER);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.CREDENTIAL.value(), CREDENTIAL);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.DATASOURCE.value(), DATASOURCE);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.ENTERPRISE.value(), ENTERPRISE);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.SUBMITTED.value(), SUBMITTED);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.CUSTOMPROPERTY.value(), CUSTOMPROPERTY);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.MESSAGEDOMAIN.value(), MESSAGEDOMAIN);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.NOTIFICATION.value(), NOTIFICATION);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.SERVERCLUSTER.value(), SERVERCLUSTER);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.DELETED.value(), DELETED);
		members.put(com.qualara.repository.schema.jaxb.HierarchyType.PROMOTIONPOLICY.value(), PROMOTIONPOLICY);

		return members;
	}

	/**
	 * Called by Java serialization to replace a deserialized copy with the shared instance for its
	 * JAXB value, so == checks keep working; a value missing from the table makes this throw
	 * IllegalArgumentException.
	 */
	private Object readResolve()
	{
		return valueOf(_jaxb.value());
	}

	
	public String toString()
	{
		return _jaxb.value();
	}


	/**
	 * Exact, case-sensitive lookup by JAXB value string; for any member x, valueOf(x.toString())
	 * returns x itself.
	 */
	public static HierarchyType valueOf(String string)
	{
		Object obj=null;
		if(string!=null ){
			obj= _memberTable.get(string);
		}
		// Reached for both null and unknown input; with null the message reads "null is not a
		// valid HierarchyType".
		if(obj==null){
			String err= string + " is not a valid HierarchyType";
			throw new IllegalArgumentException(err);
		}
		return (HierarchyType)obj;
	}

}
