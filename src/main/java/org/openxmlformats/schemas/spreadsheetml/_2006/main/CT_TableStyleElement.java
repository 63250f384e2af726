package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_TableStyleElement.
 */
public abstract class CT_TableStyleElement implements java.io.Serializable
{
	// --------------------------------/
	// - Class/Member Variables -/
	// --------------------------------/
	private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_TableStyleType _type;
	/**
	 * _size starts at 1 from this initializer, and the constructor sets it again.
	 */
	private long _size =1;
	/**
	 *  keeps track of state for field: _size
	 */
	private boolean _has_size;
	/**
	 * _dxfId is 0 and hasDxfId is false until set. Check the flag, because 0 can also be a set
	 * value.
	 */
	private long _dxfId;
	/**
	 *  keeps track of state for field: _dxfId
	 */
	private boolean _has_dxfId;
	// ----------------/
	// - Constructors -/
	// ----------------/
	public CT_TableStyleElement()
	{
		super();
		// The constructor goes through setSize, so hasSize is already true on a new object and
		// getSize returns 1. Only deleteSize clears the flag.
		setSize((long) 1);
	}
	// -----------/
	// - Methods -/
	// -----------/
	public void deleteDxfId()
	{
		this._has_dxfId = false;
	}
	public void deleteSize()
	{
		// _size keeps its value, so getSize still returns the last value set, such as 1.
		this._has_size = false;
	}
	/**
	 * Returns the value of field 'dxfId'.
	 * 
	 * @return long
	 */
	public long getDxfId()
	{
		return this._dxfId;
	}
	/**
	 * Returns the value of field 'size'.
	 * 
	 * @return long
	 */
	public long getSize()
	{
		return this._size;
	}
	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return ST_TableStyleType
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_TableStyleType getType()
	{
		return this._type;
	}
	/**
	 * Method hasDxfId.
	 * 
	 * @return boolean
	 */
	public boolean hasDxfId()
	{
		return this._has_dxfId;
	}
	/**
	 * Method hasSize.
	 * 
	 * @return boolean
	 */
	public boolean hasSize()
	{
		return this._has_size;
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
	 * Sets the value of field 'dxfId'.
	 * 
	 * @param dxfId
	 *            the value of field 'dxfId'.
	 */
	public void setDxfId(long dxfId)
	{
		this._dxfId = dxfId;
		this._has_dxfId = true;
	}
	/**
	 * Sets the value of field 'size'.
	 * 
	 * @param size
	 *            the value of field 'size'.
	 */
	public void setSize(long size)
	{
		this._size = size;
		this._has_size = true;
	}
	/**
	 * Sets the value of field 'type'.
	 * 
	 * @param type
	 *            the value of field 'type'.
	 */
	public void setType(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_TableStyleType type)
	{
		// _type is null until set and has no flag.
		this._type = type;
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
		validator.validate(this);
	}
}
