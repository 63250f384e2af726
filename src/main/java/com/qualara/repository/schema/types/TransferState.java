package com.qualara.repository.schema.types;

/**
 * The current transfer status.
 */
@Deprecated
public class TransferState implements java.io.Serializable {

    
    /** Initial state.  Status not yet known. */
    public static final int UNKNOWN_TYPE = 0;
	/**
	 * Codes 0 to 6 follow declaration order only; nothing here enforces legal transitions between
	 * states.
	 */
	public static final TransferState UNKNOWN = new TransferState(UNKNOWN_TYPE, "unknown"); 

	/** This is the starting transferState of the Transfer 
	   object.  Persisting a Transfer with this state 
	   causes it to be initiated.The Transfer object, 
	   its descendants, and all of its children get an "initiated"
	   TransferState. */
    public static final int INITIATED_TYPE = 1;
	public static final TransferState INITIATED = new TransferState(INITIATED_TYPE, "initiated"); 

	/** This state is a result of a transfer operation's selection
	   from the database at the beginning of the transfer. */
    public static final int RUNNING_TYPE = 2;
	public static final TransferState RUNNING = new TransferState(RUNNING_TYPE, "running"); 

	/** Completed successfully. */
    public static final int COMPLETED_TYPE = 3;
	public static final TransferState COMPLETED = new TransferState(COMPLETED_TYPE, "completed"); 

	/** Completed but failed. */
    public static final int FAILED_TYPE = 4;
	public static final TransferState FAILED = new TransferState(FAILED_TYPE, "failed"); 

	/** The transfer has been asked to cancel; its 
	   transferSelection is cancelling any
	   work currently being done. */
    public static final int CANCELING_TYPE = 5;
	/**
	 * The string keeps the single-l spelling, and lookups must use it exactly: "cancelling" is
	 * rejected.
	 */
	public static final TransferState CANCELING = new TransferState(CANCELING_TYPE, "canceling"); 

	/** The transfer has canceled its work. */
    public static final int CANCELED_TYPE = 6;
	public static final TransferState CANCELED = new TransferState(CANCELED_TYPE, "canceled"); 

	

	private final int type;
	private String stringValue = null;
	private TransferState(int type, String value) {
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * This must come after all seven constants. Static initialization is top to bottom, and
	 * putting a null value into a Hashtable throws during class loading.
	 */
	private static java.util.Hashtable _memberTable = init();

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
        // Every key must equal its constructor string, since readResolve looks instances up by
        // stringValue.
        members.put("unknown", UNKNOWN);
        members.put("initiated", INITIATED);
        members.put("running", RUNNING);
        members.put("completed", COMPLETED);
        members.put("failed", FAILED);
        members.put("canceling", CANCELING);
        members.put("canceled", CANCELED);
		return members;
	}

	/**
	 * A deserialized state is replaced by the shared constant, so comparisons like state ==
	 * COMPLETED still work.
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
	 * Returns an appropriate TransferState given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    TransferState component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define TransferState fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching TransferState
	 */
	public static TransferState valueOf(String string) {
		java.lang.Object obj = null;
		// Hashtable.get would throw on null, so null is routed to the IllegalArgumentException
		// path instead.
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid TransferState";
			throw new IllegalArgumentException(err);
		}
		return (TransferState) obj;
	}
}
