package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_TableStyle.
 */
public abstract class CT_TableStyle implements java.io.Serializable
{
	// --------------------------------/
	// - Class/Member Variables -/
	// --------------------------------/
	private java.lang.String _name;
	/**
	 * _pivot and _table start true while their flags start false. A new style therefore has
	 * getPivot() returning true and hasPivot() returning false.
	 */
	private boolean _pivot =true;
	/**
	 *  keeps track of state for field: _pivot
	 */
	private boolean _has_pivot;
	private boolean _table =true;
	/**
	 *  keeps track of state for field: _table
	 */
	private boolean _has_table;
	/**
	 * _count is not tied to the element list. Adding elements does not change it, and setCount
	 * does not resize the list.
	 */
	private long _count;
	/**
	 *  keeps track of state for field: _count
	 */
	private boolean _has_count;
	private java.util.List _tableStyleElementList;
	// ----------------/
	// - Constructors -/
	// ----------------/
	public CT_TableStyle()
	{
		super();
		// The list is created here and never reassigned, so it is never null.
		this._tableStyleElementList = new java.util.ArrayList();
	}
	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * 
	 * 
	 * @param vTableStyleElement
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTableStyleElement(TableStyleElement vTableStyleElement) throws IndexOutOfBoundsException
	{
		this._tableStyleElementList.add(vTableStyleElement);
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vTableStyleElement
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTableStyleElement(int index, TableStyleElement vTableStyleElement) throws IndexOutOfBoundsException
	{
		// index may equal the size, which appends. Other out-of-range values make ArrayList throw
		// IndexOutOfBoundsException.
		this._tableStyleElementList.add(index, vTableStyleElement);
	}
	public void deleteCount()
	{
		this._has_count = false;
	}
	public void deletePivot()
	{
		// Only the flag is cleared, and _pivot is not put back to true. After setPivot(false) then
		// deletePivot(), getPivot() still returns false.
		this._has_pivot = false;
	}
	public void deleteTable()
	{
		// Same for _table: the last value set stays readable after deleteTable.
		this._has_table = false;
	}
	/**
	 * Method enumerateTableStyleElement.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateTableStyleElement()
	{
		return java.util.Collections.enumeration(this._tableStyleElementList);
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
	 * Returns the value of field 'name'.
	 * 
	 * @return String
	 */
	public java.lang.String getName()
	{
		return this._name;
	}
	/**
	 * Returns the value of field 'pivot'.
	 * 
	 * @return boolean
	 */
	public boolean getPivot()
	{
		return this._pivot;
	}
	/**
	 * Returns the value of field 'table'.
	 * 
	 * @return boolean
	 */
	public boolean getTable()
	{
		return this._table;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return TableStyleElement
	 */
	public TableStyleElement getTableStyleElement(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._tableStyleElementList.size())
		{
			// For an empty list the message reads "[0..-1]", meaning no index is valid.
			throw new IndexOutOfBoundsException("getTableStyleElement: Index value '" + index + "' not in range [0.." + (this._tableStyleElementList.size() - 1) + "]");
		}
		return (TableStyleElement) _tableStyleElementList.get(index);
	}
	/**
	 * Method getTableStyleElement.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return TableStyleElement[]
	 */
	public TableStyleElement[] getTableStyleElement()
	{
		TableStyleElement[] array = new TableStyleElement[0];
		// Returns a new array that is detached from the list. An empty list gives an empty array,
		// not null.
		return (TableStyleElement[]) this._tableStyleElementList.toArray(array);
	}
	/**
	 * Method getTableStyleElementCount.
	 * 
	 * @return int
	 */
	public int getTableStyleElementCount()
	{
		return this._tableStyleElementList.size();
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
	 * Method hasPivot.
	 * 
	 * @return boolean
	 */
	public boolean hasPivot()
	{
		return this._has_pivot;
	}
	/**
	 * Method hasTable.
	 * 
	 * @return boolean
	 */
	public boolean hasTable()
	{
		return this._has_table;
	}
	/**
	 * Returns the value of field 'pivot'.
	 * 
	 * @return boolean
	 */
	public boolean isPivot()
	{
		return this._pivot;
	}
	/**
	 * Returns the value of field 'table'.
	 * 
	 * @return boolean
	 */
	public boolean isTable()
	{
		return this._table;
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
	 * Method iterateTableStyleElement.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator iterateTableStyleElement()
	{
		return this._tableStyleElementList.iterator();
	}
	public void removeAllTableStyleElement()
	{
		this._tableStyleElementList.clear();
	}
	/**
	 * Method removeTableStyleElement.
	 * 
	 * @param vTableStyleElement
	 * @return boolean
	 */
	public boolean removeTableStyleElement(TableStyleElement vTableStyleElement)
	{
		// Removes the first equal element only, and returns false if none matches.
		boolean removed = _tableStyleElementList.remove(vTableStyleElement);
		return removed;
	}
	/**
	 * Method removeTableStyleElementAt.
	 * 
	 * @param index
	 * @return TableStyleElement
	 */
	public TableStyleElement removeTableStyleElementAt(int index)
	{
		// Has no range check of its own. Later elements shift down by one.
		Object obj = this._tableStyleElementList.remove(index);
		return (TableStyleElement) obj;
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
	 * Sets the value of field 'name'.
	 * 
	 * @param name
	 *            the value of field 'name'.
	 */
	public void setName(java.lang.String name)
	{
		// _name has no presence flag; null means unset.
		this._name = name;
	}
	/**
	 * Sets the value of field 'pivot'.
	 * 
	 * @param pivot
	 *            the value of field 'pivot'.
	 */
	public void setPivot(boolean pivot)
	{
		this._pivot = pivot;
		// The flag becomes true even when pivot equals the default true.
		this._has_pivot = true;
	}
	/**
	 * Sets the value of field 'table'.
	 * 
	 * @param table
	 *            the value of field 'table'.
	 */
	public void setTable(boolean table)
	{
		this._table = table;
		this._has_table = true;
	}
	/**
	 * 
	 * 
	 * @param index
	 * @param vTableStyleElement
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setTableStyleElement(int index, TableStyleElement vTableStyleElement) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= this._tableStyleElementList.size())
		{
			throw new IndexOutOfBoundsException("setTableStyleElement: Index value '" + index + "' not in range [0.." + (this._tableStyleElementList.size() - 1) + "]");
		}
		this._tableStyleElementList.set(index, vTableStyleElement);
	}
	/**
	 * 
	 * 
	 * @param vTableStyleElementArray
	 */
	public void setTableStyleElement(TableStyleElement[] vTableStyleElementArray)
	{
		// -- copy array
		_tableStyleElementList.clear();
		// The list is already cleared at this point, so a null array throws and leaves the list
		// empty.
		for (int i = 0; i < vTableStyleElementArray.length; i++)
		{
			this._tableStyleElementList.add(vTableStyleElementArray[i]);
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
