package com.qualara.repository.schema.types;

/**
 * A query type.
 */
@Deprecated
public class QueryType implements java.io.Serializable {

    
	/** A query of File Resource Items */
    public static final int FILE_TYPE = 0;
	/**
	 * Type codes 0 to 3 follow declaration order. The string given to the constructor is also the
	 * lookup key used in init().
	 */
	public static final QueryType FILE = new QueryType(FILE_TYPE, "file"); 

	/** A query of Folder Resource Items */
    public static final int FOLDER_TYPE = 1;
	public static final QueryType FOLDER = new QueryType(FOLDER_TYPE, "folder"); 

	/** A query of Topic Resource Items */
    public static final int TOPIC_TYPE = 2;
	public static final QueryType TOPIC = new QueryType(TOPIC_TYPE, "topic"); 

	/** A query of Resource Items regardless of object type. In a 
	 * search a given user will only have access to search on objects
	 * for which they have permission. In a Query method call, if a 
	 * given objects in the result set are not query-able because of 
	 * permission or other reasons, that object is not included in 
	 * the result.
	 */
    public static final int RESOURCE_TYPE = 3;
	public static final QueryType RESOURCE = new QueryType(RESOURCE_TYPE, "resource"); 

	

	private final int type;
	private String stringValue = null;
	private QueryType(int type, String value) {
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * This must remain after the four constants. Static fields initialize in source order, and
	 * init() would otherwise read nulls, which Hashtable refuses.
	 */
	private static java.util.Hashtable _memberTable = init();

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
        // Each key must equal the string passed to the matching constructor, or readResolve will
        // throw for that constant.
        members.put("file", FILE);
        members.put("folder", FOLDER);
        members.put("topic", TOPIC);
        members.put("resource", RESOURCE);
		return members;
	}

	/**
	 * Deserialization resolves to the shared instance by its string, so serialized QueryType
	 * values compare with ==.
	 */
	private java.lang.Object readResolve()
	{
		return valueOf(this.stringValue);
	}

	@Override
	public java.lang.String toString() {
		return stringValue;
	}

	/**
	 * Returns an appropriate QueryType given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    QueryType component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define QueryType fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching QueryType
	 */
	public static QueryType valueOf(String string) {
		java.lang.Object obj = null;
		// The match is exact and case-sensitive: "File" is rejected. Null throws instead of
		// reaching Hashtable.get.
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid QueryType";
			throw new IllegalArgumentException(err);
		}
		return (QueryType) obj;
	}
}
