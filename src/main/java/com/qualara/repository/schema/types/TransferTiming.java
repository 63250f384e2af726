package com.qualara.repository.schema.types;

/**
 * The time transfer operations should take place.
 */
@Deprecated
public class TransferTiming implements java.io.Serializable {

    
	/** select the resource objects to be transferred,
       and transfer them now. */
    public static final int IMMEDIATE_TYPE = 0;
	/**
	 * Codes 0 and 1 follow declaration order. The lower-case strings are both toString output and
	 * the lookup keys.
	 */
	public static final TransferTiming IMMEDIATE = new TransferTiming(IMMEDIATE_TYPE, "immediate"); 

	/** select the resource objects to be transferred
       later, activate the transfer, which then
       runs in the background. */
    public static final int DELAYED_TYPE = 1;
	public static final TransferTiming DELAYED = new TransferTiming(DELAYED_TYPE, "delayed"); 

	

	private final int type;
	private String stringValue = null;
	private TransferTiming(int type, String value) {
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * The placement is required. It follows IMMEDIATE and DELAYED so that init() sees them, since
	 * null values make Hashtable.put throw.
	 */
	private static java.util.Hashtable _memberTable = init();

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
        // The keys must match the constructor strings exactly, or readResolve will reject
        // deserialized values.
        members.put("immediate", IMMEDIATE);
        members.put("delayed", DELAYED);
		return members;
	}

	/**
	 * Deserialized copies become the canonical instances, so identity checks keep working.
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
	 * Returns an appropriate TransferTiming given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    TransferTiming component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define TransferTiming fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching TransferTiming
	 */
	public static TransferTiming valueOf(String string) {
		java.lang.Object obj = null;
		// Case matters: "Immediate" throws. Null also throws, with a message beginning "null".
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid TransferTiming";
			throw new IllegalArgumentException(err);
		}
		return (TransferTiming) obj;
	}
}
