package com.qualara.repository.schema.types;

/**
 * The type of the rowSet.
 */
@Deprecated
public class RowSetType implements java.io.Serializable {

    
	/** XML escapes and translates all binary types to UTF-8
	   characters, which makes for a rather large XML result.
	   When using XML, Base64 data values are still used
	   in order to work with the XSD */
    public static final int XML_TYPE = 0;
	/**
	 * Unlike the other types here, the names are upper case. valueOf("xml") therefore fails.
	 */
	public static final RowSetType XML = new RowSetType(XML_TYPE, "XML"); 

	/** Binary remains binary. */
    public static final int SERIALIZE_TYPE = 1;
	public static final RowSetType SERIALIZE = new RowSetType(SERIALIZE_TYPE, "SERIALIZE"); 

	

	private final int type;
	private String stringValue = null;
	private RowSetType(int type, String value) {
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * This is declared after XML and SERIALIZE on purpose, because init() reads them. Moving it
	 * earlier would put nulls into the Hashtable and throw.
	 */
	private static java.util.Hashtable _memberTable = init();

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
        // Keys duplicate the constructor strings. Both must change together, or readResolve and
        // valueOf will break.
        members.put("XML", XML);
        members.put("SERIALIZE", SERIALIZE);
		return members;
	}

	/**
	 * Deserialization returns the canonical XML or SERIALIZE instance, so identity comparison
	 * stays valid.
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
	 * Returns an appropriate RowSetType given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    RowSetType component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define RowSetType fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching RowSetType
	 */
	public static RowSetType valueOf(String string) {
		java.lang.Object obj = null;
		// The lookup is exact-case. Null or any other string ends in IllegalArgumentException.
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid RowSetType";
			throw new IllegalArgumentException(err);
		}
		return (RowSetType) obj;
	}
}
