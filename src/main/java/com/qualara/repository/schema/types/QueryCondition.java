package com.qualara.repository.schema.types;

import com.qualara.repository.schema.QueryConditionBase;

/**
 * Enum for the query conditions.
 */
public class QueryCondition extends QueryConditionBase implements java.io.Serializable {

    
  /**
   * The constructor is private, so the seven constants below are the only instances.
   */
  private static final long serialVersionUID = 1L;

  /** Query testing for equality */
  public static final int EQUAL_TYPE = 0;
	/**
	 * Type codes 0 to 6 follow declaration order. Each constant wraps a JAXB constant whose name
	 * differs in form, for example NOTEQUAL wraps NOT_EQUAL.
	 */
	public static final QueryCondition EQUAL = new QueryCondition(EQUAL_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.EQUAL);

	/** Query testing for inequality */
  public static final int NOTEQUAL_TYPE = 1;
	public static final QueryCondition NOTEQUAL = new QueryCondition(NOTEQUAL_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.NOT_EQUAL); 

	/** Query testing for less than */
  public static final int LESSTHAN_TYPE = 2;
	public static final QueryCondition LESSTHAN = new QueryCondition(LESSTHAN_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.LESS_THAN); 

	/** Query testing for greater than */
  public static final int GREATERTHAN_TYPE = 3;
	public static final QueryCondition GREATERTHAN = new QueryCondition(GREATERTHAN_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.GREATER_THAN);

	/** Query testing for less than or equal to */
  public static final int LESSTHANOREQUAL_TYPE = 4;
	public static final QueryCondition LESSTHANOREQUAL = new QueryCondition(LESSTHANOREQUAL_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.LESS_THAN_OR_EQUAL);

	/** Query testing for greater than or equal to */
  public static final int GREATERTHANOREQUAL_TYPE = 5;
	public static final QueryCondition GREATERTHANOREQUAL = new QueryCondition(GREATERTHANOREQUAL_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.GREATER_THAN_OR_EQUAL);

  /** Query testing pattern matching */
  public static final int LIKE_TYPE = 6;
	public static final QueryCondition LIKE = new QueryCondition(LIKE_TYPE, com.qualara.repository.schema.jaxb.QueryCondition.LIKE); 
	
	private final int type;
	/**
	 * super(jaxb) must run first, so the null check on the inherited _jaxb comes after it. A null
	 * JAXB constant makes class initialization fail.
	 */
	private QueryCondition(int type, com.qualara.repository.schema.jaxb.QueryCondition jaxb) {
	    super(jaxb);
		this.type = type;
		if( _jaxb == null ) {
		    throw new IllegalArgumentException(
		    "JAXB reference cannot be null when constructing "+
		    QueryCondition.class.getName());
		}
	}

	/**
	 * Declaration order matters here. It must follow all seven constants, or init() would insert
	 * nulls and Hashtable.put would throw during class loading.
	 */
	private static java.util.Hashtable<String, QueryCondition> _memberTable = init();

	public static java.util.Enumeration<QueryCondition> enumerate() {
		return _memberTable.elements();
	}

	public int getType() { return this.type; }

	/**
	 * Map keys are the JAXB value() strings, not the Java field names. Lookups must therefore use
	 * the serialized form that toString returns.
	 */
	private static java.util.Hashtable<String, QueryCondition> init() {
		java.util.Hashtable<String, QueryCondition> members = new java.util.Hashtable<String, QueryCondition>();
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.EQUAL.value(), QueryCondition.EQUAL);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.NOT_EQUAL.value(), QueryCondition.NOTEQUAL);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.LESS_THAN.value(), QueryCondition.LESSTHAN);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.GREATER_THAN.value(), QueryCondition.GREATERTHAN);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.LESS_THAN_OR_EQUAL.value(), QueryCondition.LESSTHANOREQUAL);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.GREATER_THAN_OR_EQUAL.value(), QueryCondition.GREATERTHANOREQUAL);
		members.put(com.qualara.repository.schema.jaxb.QueryCondition.LIKE.value(), QueryCondition.LIKE);
		return members;
	}

	/**
	 * This swaps a deserialized copy for the canonical constant, so identity checks against EQUAL
	 * and the others still hold.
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
	 * Returns an appropriate QueryCondition given a String
	 * If the given String is null or not an acceptable value, this will
	 * throw an IllegalArgumentException. For this reason, calling
	 * this method like this:
	 * <pre>
	 *    QueryCondition component = valueOf(reader.getElementText());
	 * </pre>
	 *
	 * will ensure that "component" always has an acceptable value.
	 * The same idom can be used to define QueryCondition fields within JavaBeans.
	 *
	 * @param string the value to look up
	 * @return the matching QueryCondition
	 */
	public static QueryCondition valueOf(String string) {
		java.lang.Object obj = null;
		// Null skips the lookup and falls through to the exception, because Hashtable.get would
		// throw on a null key.
		if (string != null) obj = _memberTable.get(string);
		if (obj == null) {
			String err = string + " is not a valid QueryCondition";
			throw new IllegalArgumentException(err);
		}
		return (QueryCondition) obj;
	}
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Two conditions hash equally exactly when their JAXB constants do, which matches equals.
        return _jaxb.hashCode();
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean equal = false;

        // Subclasses cannot exist because the constructor is private, so instanceof here means
        // exactly QueryCondition.
        if ((obj != null) && (obj instanceof QueryCondition))
        {
            equal = _jaxb.equals(((QueryCondition) obj)._jaxb);
        }

        return equal;
    }
}
