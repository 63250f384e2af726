package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_TableParts.
 */
public abstract class CT_TableParts implements java.io.Serializable
{
	// --------------------------------/
	// - Class/Member Variables -/
	// --------------------------------/
	private long _count;
	/**
	 *  keeps track of state for field: _count
	 */
	private boolean _has_count;
	/**
	 * _count and this list are independent. Adding or removing table parts never updates _count,
	 * and setCount never resizes the list. With three parts added and setCount(5), getCount()
	 * returns 5 while getTablePartCount() returns 3.
	 */
	private java.util.List _tablePartList;
	// ----------------/
	// - Constructors -/
	// ----------------/
	public CT_TableParts()
	{
		super();
		// The list is created here and never reassigned, so it is never null.
		this._tablePartList = new java.util.ArrayList();
	}
	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * 
	 * 
	 * @param vTablePart
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTablePart(TablePart vTablePart) throws IndexOutOfBoundsException
	{
		this._tablePartList.add(vTablePart);
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vTablePart
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTablePart(int index, TablePart vTablePart) throws IndexOutOfBoundsException
	{
		// index may equal the size, which appends. Other out-of-range values make ArrayList throw
		// IndexOutOfBoundsException.
		this._tablePartList.add(index, vTablePart);
	}
	public void deleteCount()
	{
		// Only the flag is cleared. getCount still returns the last value set, or 0 if setCount
		// was never called.
		this._has_count = false;
	}
	/**
	 * Method enumerateTablePart.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateTablePart()
	{
		return java.util.Collections.enumeration(this._tablePartList);
	}
	/**
	 * Returns the value of field 'count'.
	 * 
	 * @return long
	 */
	public long getCount()
	{
		return this._count;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return TablePart
	 */
	public TablePart getTablePart(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._tablePartList.size())
		{
			// For an empty list the message reads "[0..-1]", meaning no index is valid.
			throw new IndexOutOfBoundsException("getTablePart: Index value '" + index + "' not in range [0.." + (this._tablePartList.size() - 1) + "]");
		}
		return (TablePart) _tablePartList.get(index);
	}
	/**
	 * Method getTablePart.Returns the contents of the collection
	 * in an Array.
	 * 
	 * @return TablePart[]
	 */
	public TablePart[] getTablePart()
	{
		TablePart[] array = new TablePart[0];
		// Returns a new array that is detached from the list. An empty list gives an empty array,
		// not null.
		return (TablePart[]) this._tablePartList.toArray(array);
	}
	/**
	 * Method getTablePartCount.
	 * 
	 * @return int
	 */
	public int getTablePartCount()
	{
		return this._tablePartList.size();
	}
	/**
	 * Method hasCount.
	 * 
	 * @return boolean
	 */
	public boolean hasCount()
	{
		return this._has_count;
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
			// Only ValidationException turns into false. Other exceptions from validate propagate.
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}
	/**
	 * Method iterateTablePart.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator iterateTablePart()
	{
		return this._tablePartList.iterator();
	}
	public void removeAllTablePart()
	{
		this._tablePartList.clear();
	}
	/**
	 * Method removeTablePart.
	 * 
	 * @param vTablePart
	 * @return boolean
	 */
	public boolean removeTablePart(TablePart vTablePart)
	{
		// Removes the first equal element only, and returns false if none matches.
		boolean removed = _tablePartList.remove(vTablePart);
		return removed;
	}
	/**
	 * Method removeTablePartAt.
	 * 
	 * @param index
	 * @return TablePart
	 */
	public TablePart removeTablePartAt(int index)
	{
		// Has no range check of its own. Later parts shift down by one.
		Object obj = this._tablePartList.remove(index);
		return (TablePart) obj;
	}
	/**
	 * Sets the value of field 'count'.
	 * 
	 * @param count
	 *            the value of field 'count'.
	 */
	public void setCount(long count)
	{
		this._count = count;
		this._has_count = true;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vTablePart
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setTablePart(int index, TablePart vTablePart) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._tablePartList.size())
		{
			throw new IndexOutOfBoundsException("setTablePart: Index value '" + index + "' not in range [0.." + (this._tablePartList.size() - 1) + "]");
		}
		this._tablePartList.set(index, vTablePart);
	}
	/**
	 * 
	 * 
	 * @param vTablePartArray
	 */
	public void setTablePart(TablePart[] vTablePartArray)
	{
		// -- copy array
		_tablePartList.clear();
		// The list is already cleared at this point, so a null array throws and leaves the list
		// empty.
		for (int i = 0; i < vTablePartArray.length; i++)
		{
			this._tablePartList.add(vTablePartArray[i]);
		}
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
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A fresh Validator is built on each call.
		validator.validate(this);
	}
}
