package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_String.
 */
public abstract class CT_String implements java.io.Serializable
{
	// --------------------------------/
	// - Class/Member Variables -/
	// --------------------------------/
	private String _v;
	/**
	 * Each primitive field below is paired with a _has_ flag because a primitive cannot be null.
	 * The value alone cannot show whether it was ever set. Only the String and byte[] fields use
	 * null to mean absent.
	 */
	private boolean _u;
	/**
	 *  keeps track of state for field: _u
	 */
	private boolean _has_u;
	private boolean _f;
	/**
	 *  keeps track of state for field: _f
	 */
	private boolean _has_f;
	private String _c;
	/**
	 * _cp and _in are long, and their setters do no range check, so any long value is stored as
	 * given.
	 */
	private long _cp;
	/**
	 *  keeps track of state for field: _cp
	 */
	private boolean _has_cp;
	private long _in;
	/**
	 *  keeps track of state for field: _in
	 */
	private boolean _has_in;
	/**
	 * The byte arrays are stored by reference. setBc and setFc keep the caller's array, and the
	 * getters return that same array, so later edits on either side show through.
	 */
	private byte[] _bc;
	private byte[] _fc;
	/**
	 * These four start false with their flags also false, so getI, getUn, getSt and getB return
	 * false both when unset and when set to false. Use hasI and the matching has methods to tell
	 * the two cases apart.
	 */
	private boolean _i =false;
	/**
	 *  keeps track of state for field: _i
	 */
	private boolean _has_i;
	private boolean _un =false;
	/**
	 *  keeps track of state for field: _un
	 */
	private boolean _has_un;
	private boolean _st =false;
	/**
	 *  keeps track of state for field: _st
	 */
	private boolean _has_st;
	private boolean _b =false;
	/**
	 *  keeps track of state for field: _b
	 */
	private boolean _has_b;
	/**
	 * Both lists are created in the constructor and never reassigned, so they are never null. They
	 * are raw lists, and the element type is enforced only by the casts in the getters.
	 */
	private java.util.List _CT_StringTuplesList;
	private java.util.List _CT_StringIndexList;
	// ----------------/
	// - Constructors -/
	// ----------------/
	public CT_String()
	{
		super();
		// Creating the lists here lets every add, get, count and iterate call skip null checks.
		this._CT_StringTuplesList = new java.util.ArrayList();
		this._CT_StringIndexList = new java.util.ArrayList();
	}
	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * 
	 * 
	 * @param vCT_StringIndex
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCT_StringIndex(CT_StringIndex vCT_StringIndex) throws IndexOutOfBoundsException
	{
		// Appends at the end. A null argument is stored as is and counts as an element.
		this._CT_StringIndexList.add(vCT_StringIndex);
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vCT_StringIndex
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCT_StringIndex(int index, CT_StringIndex vCT_StringIndex) throws IndexOutOfBoundsException
	{
		// index may equal the current size, which appends. Below 0 or above size, ArrayList throws
		// IndexOutOfBoundsException with its own message, not the range message built in the
		// getters.
		this._CT_StringIndexList.add(index, vCT_StringIndex);
	}
	/**
	 * 
	 * 
	 * @param vCT_StringTuples
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCT_StringTuples(CT_StringTuples vCT_StringTuples) throws IndexOutOfBoundsException
	{
		this._CT_StringTuplesList.add(vCT_StringTuples);
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vCT_StringTuples
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCT_StringTuples(int index, CT_StringTuples vCT_StringTuples) throws IndexOutOfBoundsException
	{
		this._CT_StringTuplesList.add(index, vCT_StringTuples);
	}
	public void deleteB()
	{
		// deleteB clears only the flag and leaves _b as it was. After setB(true) then deleteB(),
		// hasB() is false but getB() still returns true.
		this._has_b = false;
	}
	public void deleteCp()
	{
		// The long fields follow the same rule. After setCp(7) then deleteCp(), hasCp() is false
		// and getCp() still returns 7.
		this._has_cp = false;
	}
	public void deleteF()
	{
		this._has_f = false;
	}
	public void deleteI()
	{
		this._has_i = false;
	}
	public void deleteIn()
	{
		this._has_in = false;
	}
	public void deleteSt()
	{
		this._has_st = false;
	}
	public void deleteU()
	{
		this._has_u = false;
	}
	public void deleteUn()
	{
		this._has_un = false;
	}
	/**
	 * Method enumerateCT_StringIndex.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateCT_StringIndex()
	{
		// The enumeration reads the live list rather than a copy.
		return java.util.Collections.enumeration(this._CT_StringIndexList);
	}
	/**
	 * Method enumerateCT_StringTuples.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateCT_StringTuples()
	{
		return java.util.Collections.enumeration(this._CT_StringTuplesList);
	}
	/**
	 * Returns the value of field 'b'.
	 * 
	 * @return boolean
	 */
	public boolean getB()
	{
		return this._b;
	}
	/**
	 * Returns the value of field 'bc'.
	 * 
	 * @return byte[]
	 */
	public byte[] getBc()
	{
		// Returns the stored array itself, not a copy.
		return this._bc;
	}
	/**
	 * Returns the value of field 'c'.
	 * 
	 * @return String
	 */
	public String getC()
	{
		return this._c;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return CT_StringIndex
	 */
	public CT_StringIndex getCT_StringIndex(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._CT_StringIndexList.size())
		{
			// The explicit check produces a message that shows the valid range. For an empty list
			// it reads "[0..-1]", meaning no index is valid.
			throw new IndexOutOfBoundsException("getCT_StringIndex: Index value '" + index + "' not in range [0.." + (this._CT_StringIndexList.size() - 1) + "]");
		}
		return (CT_StringIndex) _CT_StringIndexList.get(index);
	}
	/**
	 * Method getCT_StringIndex.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return CT_StringIndex[]
	 */
	public CT_StringIndex[] getCT_StringIndex()
	{
		CT_StringIndex[] array = new CT_StringIndex[0];
		// A zero-length array makes toArray allocate a new array of the list's size, so the result
		// is detached from the list. An empty list gives an empty array, never null.
		return (CT_StringIndex[]) this._CT_StringIndexList.toArray(array);
	}
	/**
	 * Method getCT_StringIndexCount.
	 * 
	 * @return int
	 */
	public int getCT_StringIndexCount()
	{
		return this._CT_StringIndexList.size();
	}
	/**
	 * 
	 * 
	 * @param index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return CT_StringTuples
	 */
	public CT_StringTuples getCT_StringTuples(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._CT_StringTuplesList.size())
		{
			throw new IndexOutOfBoundsException("getCT_StringTuples: Index value '" + index + "' not in range [0.." + (this._CT_StringTuplesList.size() - 1) + "]");
		}
		return (CT_StringTuples) _CT_StringTuplesList.get(index);
	}
	/**
	 * Method getCT_StringTuples.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return CT_StringTuples[]
	 */
	public CT_StringTuples[] getCT_StringTuples()
	{
		CT_StringTuples[] array = new CT_StringTuples[0];
		return (CT_StringTuples[]) this._CT_StringTuplesList.toArray(array);
	}
	/**
	 * Method getCT_StringTuplesCount.
	 * 
	 * @return int
	 */
	public int getCT_StringTuplesCount()
	{
		return this._CT_StringTuplesList.size();
	}
	/**
	 * Returns the value of field 'cp'.
	 * 
	 * @return long
	 */
	public long getCp()
	{
		return this._cp;
	}
	/**
	 * Returns the value of field 'f'.
	 * 
	 * @return boolean
	 */
	public boolean getF()
	{
		return this._f;
	}
	/**
	 * Returns the value of field 'fc'.
	 * 
	 * @return byte[]
	 */
	public byte[] getFc()
	{
		return this._fc;
	}
	/**
	 * Returns the value of field 'i'.
	 * 
	 * @return boolean
	 */
	public boolean getI()
	{
		return this._i;
	}
	/**
	 * Returns the value of field 'in'.
	 * 
	 * @return long
	 */
	public long getIn()
	{
		return this._in;
	}
	/**
	 * Returns the value of field 'st'.
	 * 
	 * @return boolean
	 */
	public boolean getSt()
	{
		return this._st;
	}
	/**
	 * Returns the value of field 'u'.
	 * 
	 * @return boolean
	 */
	public boolean getU()
	{
		return this._u;
	}
	/**
	 * Returns the value of field 'un'.
	 * 
	 * @return boolean
	 */
	public boolean getUn()
	{
		return this._un;
	}
	/**
	 * Returns the value of field 'v'.
	 * 
	 * @return String
	 */
	public String getV()
	{
		return this._v;
	}
	/**
	 * Method hasB.
	 * 
	 * @return boolean
	 */
	public boolean hasB()
	{
		return this._has_b;
	}
	/**
	 * Method hasCp.
	 * 
	 * @return boolean
	 */
	public boolean hasCp()
	{
		return this._has_cp;
	}
	/**
	 * Method hasF.
	 * 
	 * @return boolean
	 */
	public boolean hasF()
	{
		return this._has_f;
	}
	/**
	 * Method hasI.
	 * 
	 * @return boolean
	 */
	public boolean hasI()
	{
		return this._has_i;
	}
	/**
	 * Method hasIn.
	 * 
	 * @return boolean
	 */
	public boolean hasIn()
	{
		return this._has_in;
	}
	/**
	 * Method hasSt.
	 * 
	 * @return boolean
	 */
	public boolean hasSt()
	{
		return this._has_st;
	}
	/**
	 * Method hasU.
	 * 
	 * @return boolean
	 */
	public boolean hasU()
	{
		return this._has_u;
	}
	/**
	 * Method hasUn.
	 * 
	 * @return boolean
	 */
	public boolean hasUn()
	{
		return this._has_un;
	}
	/**
	 * Returns the value of field 'b'.
	 * 
	 * @return boolean
	 */
	public boolean isB()
	{
		return this._b;
	}
	/**
	 * Returns the value of field 'f'.
	 * 
	 * @return boolean
	 */
	public boolean isF()
	{
		return this._f;
	}
	/**
	 * Returns the value of field 'i'.
	 * 
	 * @return boolean
	 */
	public boolean isI()
	{
		return this._i;
	}
	/**
	 * Returns the value of field 'st'.
	 * 
	 * @return boolean
	 */
	public boolean isSt()
	{
		return this._st;
	}
	/**
	 * Returns the value of field 'u'.
	 * 
	 * @return boolean
	 */
	public boolean isU()
	{
		return this._u;
	}
	/**
	 * Returns the value of field 'un'.
	 * 
	 * @return boolean
	 */
	public boolean isUn()
	{
		return this._un;
	}
	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid()
	{
		try
		{
			// Only ValidationException becomes false. Any other exception thrown by validate
			// reaches the caller.
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}
	/**
	 * Method iterateCT_StringIndex.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator iterateCT_StringIndex()
	{
		// The iterator runs over the live list, and its remove() changes this object. Changing the
		// list through other methods during iteration makes the next step throw
		// ConcurrentModificationException.
		return this._CT_StringIndexList.iterator();
	}
	/**
	 * Method iterateCT_StringTuples.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator iterateCT_StringTuples()
	{
		return this._CT_StringTuplesList.iterator();
	}
	public void removeAllCT_StringIndex()
	{
		this._CT_StringIndexList.clear();
	}
	public void removeAllCT_StringTuples()
	{
		this._CT_StringTuplesList.clear();
	}
	/**
	 * Method removeCT_StringIndex.
	 * 
	 * @param vCT_StringIndex
	 * @return boolean
	 */
	public boolean removeCT_StringIndex(CT_StringIndex vCT_StringIndex)
	{
		// Removes only the first element that equals the argument, and returns false when none
		// matches. Later duplicates stay in the list.
		boolean removed = _CT_StringIndexList.remove(vCT_StringIndex);
		return removed;
	}
	/**
	 * Method removeCT_StringIndexAt.
	 * 
	 * @param index
	 * @return CT_StringIndex
	 */
	public CT_StringIndex removeCT_StringIndexAt(int index)
	{
		// There is no range check here, so ArrayList throws IndexOutOfBoundsException for a bad
		// index. Later elements shift down by one.
		Object obj = this._CT_StringIndexList.remove(index);
		return (CT_StringIndex) obj;
	}
	/**
	 * Method removeCT_StringTuples.
	 * 
	 * @param vCT_StringTuples
	 * @return boolean
	 */
	public boolean removeCT_StringTuples(CT_StringTuples vCT_StringTuples)
	{
		boolean removed = _CT_StringTuplesList.remove(vCT_StringTuples);
		return removed;
	}
	/**
	 * Method removeCT_StringTuplesAt.
	 * 
	 * @param index
	 * @return CT_StringTuples
	 */
	public CT_StringTuples removeCT_StringTuplesAt(int index)
	{
		Object obj = this._CT_StringTuplesList.remove(index);
		return (CT_StringTuples) obj;
	}
	/**
	 * Sets the value of field 'b'.
	 * 
	 * @param b
	 *            the value of field 'b'.
	 */
	public void setB(boolean b)
	{
		this._b = b;
		// The value and the flag are set together, so hasB is true after any call, including
		// setB(false).
		this._has_b = true;
	}
	/**
	 * Sets the value of field 'bc'.
	 * 
	 * @param bc
	 *            the value of field 'bc'.
	 */
	public void setBc(byte[] bc)
	{
		this._bc = bc;
	}
	/**
	 * Sets the value of field 'c'.
	 * 
	 * @param c
	 *            the value of field 'c'.
	 */
	public void setC(String c)
	{
		this._c = c;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vCT_StringIndex
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setCT_StringIndex(int index, CT_StringIndex vCT_StringIndex) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._CT_StringIndexList.size())
		{
			// set replaces in place, so unlike add, an index equal to the size is rejected.
			throw new IndexOutOfBoundsException("setCT_StringIndex: Index value '" + index + "' not in range [0.." + (this._CT_StringIndexList.size() - 1) + "]");
		}
		this._CT_StringIndexList.set(index, vCT_StringIndex);
	}
	/**
	 * 
	 * 
	 * @param vCT_StringIndexArray
	 */
	public void setCT_StringIndex(CT_StringIndex[] vCT_StringIndexArray)
	{
		// -- copy array
		_CT_StringIndexList.clear();
		// The list is cleared before the array is read. A null array therefore throws
		// NullPointerException and leaves the list empty. Elements are copied by reference, but
		// the array itself is not kept.
		for (int i = 0; i < vCT_StringIndexArray.length; i++)
		{
			this._CT_StringIndexList.add(vCT_StringIndexArray[i]);
		}
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vCT_StringTuples
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setCT_StringTuples(int index, CT_StringTuples vCT_StringTuples) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._CT_StringTuplesList.size())
		{
			throw new IndexOutOfBoundsException("setCT_StringTuples: Index value '" + index + "' not in range [0.." + (this._CT_StringTuplesList.size() - 1) + "]");
		}
		this._CT_StringTuplesList.set(index, vCT_StringTuples);
	}
	/**
	 * 
	 * 
	 * @param vCT_StringTuplesArray
	 */
	public void setCT_StringTuples(CT_StringTuples[] vCT_StringTuplesArray)
	{
		// -- copy array
		_CT_StringTuplesList.clear();
		// Same order as above: clear first, then copy, so a null array leaves the list empty.
		for (int i = 0; i < vCT_StringTuplesArray.length; i++)
		{
			this._CT_StringTuplesList.add(vCT_StringTuplesArray[i]);
		}
	}
	/**
	 * Sets the value of field 'cp'.
	 * 
	 * @param cp
	 *            the value of field 'cp'.
	 */
	public void setCp(long cp)
	{
		this._cp = cp;
		this._has_cp = true;
	}
	/**
	 * Sets the value of field 'f'.
	 * 
	 * @param f
	 *            the value of field 'f'.
	 */
	public void setF(boolean f)
	{
		this._f = f;
		this._has_f = true;
	}
	/**
	 * Sets the value of field 'fc'.
	 * 
	 * @param fc
	 *            the value of field 'fc'.
	 */
	public void setFc(byte[] fc)
	{
		this._fc = fc;
	}
	/**
	 * Sets the value of field 'i'.
	 * 
	 * @param i
	 *            the value of field 'i'.
	 */
	public void setI(boolean i)
	{
		this._i = i;
		this._has_i = true;
	}
	/**
	 * Sets the value of field 'in'.
	 * 
	 * @param in
	 *            the value of field 'in'.
	 */
	public void setIn(long in)
	{
		this._in = in;
		this._has_in = true;
	}
	/**
	 * Sets the value of field 'st'.
	 * 
	 * @param st
	 *            the value of field 'st'.
	 */
	public void setSt(boolean st)
	{
		this._st = st;
		this._has_st = true;
	}
	/**
	 * Sets the value of field 'u'.
	 * 
	 * @param u
	 *            the value of field 'u'.
	 */
	public void setU(boolean u)
	{
		this._u = u;
		this._has_u = true;
	}
	/**
	 * Sets the value of field 'un'.
	 * 
	 * @param un
	 *            the value of field 'un'.
	 */
	public void setUn(boolean un)
	{
		this._un = un;
		this._has_un = true;
	}
	/**
	 * Sets the value of field 'v'.
	 * 
	 * @param v
	 *            the value of field 'v'.
	 */
	public void setV(String v)
	{
		this._v = v;
	}
	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is built on each call, so no state carries over between checks.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
