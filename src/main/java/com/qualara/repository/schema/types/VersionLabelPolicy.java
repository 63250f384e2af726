package com.qualara.repository.schema.types;

/**
 * A version label policy.
 */
@Deprecated
public class VersionLabelPolicy implements java.io.Serializable {

    
	/** Import the version label from the source */
    public static final int SOURCE_TYPE = 0;
	/**
	 * Codes 0 and 1 follow declaration order. The string value is the key used for lookup and
	 * deserialization.
	 */
	public static final VersionLabelPolicy SOURCE = new VersionLabelPolicy(SOURCE_TYPE, "source"); 

	/** Generate a new version label for the target repository */
    public static final int TARGET_TYPE = 1;
	public static final VersionLabelPolicy TARGET = new VersionLabelPolicy(TARGET_TYPE, "target"); 

	

	private final int type;
	private String stringValue = null;
	private VersionLabelPolicy(int type, String value) {
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * This is kept after SOURCE and TARGET because static fields initialize in source order.
	 * Earlier placement would make init() insert nulls and fail.
	 */
	private static java.util.Hashtable _memberTable = init();

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
        // The keys must equal the constructor strings, since valueOf and readResolve depend on the
        // match.
        members.put("source", SOURCE);
        members.put("target", TARGET);
		return members;
	}

	/**
	 * This resolves a deserialized copy to the shared constant, so == comparisons remain reliable.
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
	 * Returns an appropriate VersionLabelPolicy given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    VersionLabelPolicy component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define VersionLabelPolicy fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching VersionLabelPolicy
	 */
	public static VersionLabelPolicy valueOf(String string) {
		java.lang.Object obj = null;
		// An exact, case-sensitive match is required. Null or an unknown label throws
		// IllegalArgumentException.
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid VersionLabelPolicy";
			throw new IllegalArgumentException(err);
		}
		return (VersionLabelPolicy) obj;
	}
}
