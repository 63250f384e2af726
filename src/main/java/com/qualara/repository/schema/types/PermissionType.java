package com.qualara.repository.schema.types;

import com.qualara.repository.schema.PermissionTypeBase;

/**
 * Class PermissionType.
 */
public class PermissionType extends PermissionTypeBase implements java.io.Serializable 
{

  /**
   * The other sibling types in this package declare no explicit serialVersionUID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The int codes are independent of the JAXB constant each instance wraps. Equality and hashing
   * use only the JAXB value.
   */
  public static final int READ_TYPE = 0;
	public static final PermissionType READ = new PermissionType(READ_TYPE, com.qualara.repository.schema.jaxb.PermissionType.READ); 

	public static final int WRITE_TYPE = 1;
	public static final PermissionType WRITE = new PermissionType(WRITE_TYPE, com.qualara.repository.schema.jaxb.PermissionType.WRITE); 

	public static final int DELETE_TYPE = 2;
	public static final PermissionType DELETE = new PermissionType(DELETE_TYPE, com.qualara.repository.schema.jaxb.PermissionType.DELETE); 

	public static final int MODIFY_ACL_TYPE = 3;
	public static final PermissionType MODIFY_ACL = new PermissionType(MODIFY_ACL_TYPE, com.qualara.repository.schema.jaxb.PermissionType.MODIFY_ACL); 

	public static final int MODIFY_TYPE = 4;
	public static final PermissionType MODIFY = new PermissionType(MODIFY_TYPE, com.qualara.repository.schema.jaxb.PermissionType.MODIFY); 

	
	private final int type;
	/**
	 * _jaxb is the field set by the superclass constructor, so the null check can only run after
	 * super(jaxb).
	 */
	private PermissionType(int type, com.qualara.repository.schema.jaxb.PermissionType jaxb) {
	    super(jaxb);
		this.type = type;
		if( _jaxb == null ) {
		    throw new IllegalArgumentException(
		    "JAXB reference cannot be null when constructing "+
		    PermissionType.class.getName());
		}
	}

	/**
	 * This is declared after every constant because static initializers run top to bottom. Placed
	 * earlier, init() would pass nulls to Hashtable.put and fail class loading.
	 */
	private static java.util.Hashtable<String, PermissionType> _memberTable = init();

	public static java.util.Enumeration<PermissionType> enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	private static java.util.Hashtable<String, PermissionType> init() {
		java.util.Hashtable<String, PermissionType> members = new java.util.Hashtable<String, PermissionType>();
		// Keys are the JAXB value() strings, so toString output always looks up back to the same
		// instance. Two JAXB constants with the same value() would make the later put replace the
		// earlier entry.
		members.put(com.qualara.repository.schema.jaxb.PermissionType.READ.value(), READ);
		members.put(com.qualara.repository.schema.jaxb.PermissionType.WRITE.value(), WRITE);
		members.put(com.qualara.repository.schema.jaxb.PermissionType.DELETE.value(), DELETE);
		members.put(com.qualara.repository.schema.jaxb.PermissionType.MODIFY_ACL.value(), MODIFY_ACL);
		members.put(com.qualara.repository.schema.jaxb.PermissionType.MODIFY.value(), MODIFY);
		return members;
	}

	/**
	 * Deserialization maps back to the shared constant by its JAXB value, so == comparisons keep
	 * working after a round trip.
	 */
	private java.lang.Object readResolve()
	{
		return valueOf(_jaxb.value());
	}

	@Override
	public java.lang.String toString() {
		return _jaxb.value();
	}

	/**
	 * Returns an appropriate PermissionType given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    PermissionType component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define PermissionType fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching PermissionType
	 */
	public static PermissionType valueOf(String string) {
		java.lang.Object obj = null;
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid PermissionType";
			throw new IllegalArgumentException(err);
		}
		return (PermissionType) obj;
	}
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Hashing uses the same JAXB reference that equals compares, which keeps the two
        // consistent.
        return _jaxb.hashCode();
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean equal = false;

        // The instanceof check already rejects null, so the explicit null test is redundant but
        // harmless.
        if ((obj != null) && (obj instanceof PermissionType))
        {
            equal = _jaxb.equals(((PermissionType) obj)._jaxb);
        }

        return equal;
    }
}
