package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Cell Protection
 * </p>
 */

public abstract class CT_CellProtection
implements java.io.Serializable
{
	/**
	 * Neither field is initialised. Both read false and hasHidden() and hasLocked() return false
	 * until a setter runs.
	 */
	private boolean _hidden;
	/** keeps track of state for field: _hidden */
	private boolean _has_hidden;
	private boolean _locked;
	/** keeps track of state for field: _locked */
	private boolean _has_locked;
	public CT_CellProtection() {
		super();
	}
	public void deleteHidden()
	{
		// The value is kept. Only the flag saying the attribute is present is cleared.
		this._has_hidden= false;
	}

	public void deleteLocked()
	{
		this._has_locked= false;
	}

	/**
	 * Returns the value of field 'hidden'.
	 */

	public boolean getHidden(
			)
	{
		return this._hidden;
	}

	/**
	 * Returns the value of field 'locked'.
	 */

	public boolean getLocked(
			)
	{
		// When unset, this returns false. Use hasLocked() to tell unset apart from an explicit
		// false.
		return this._locked;
	}

	public boolean hasHidden(
			)
	{
		return this._has_hidden;
	}

	public boolean hasLocked(
			)
	{
		return this._has_locked;
	}

	/**
	 * Returns the value of field 'hidden'.
	 */

	public boolean isHidden(
			)
	{
		return this._hidden;
	}

	/**
	 * Returns the value of field 'locked'.
	 */

	public boolean isLocked(
			)
	{
		return this._locked;
	}

	public boolean isValid(
			)
	{
		try {
			// A failure is reported only as false, and the exception is discarded.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Sets the value of field 'hidden'.
	 */

	public void setHidden(
			final boolean hidden)
	{
		this._hidden= hidden;
		this._has_hidden= true;
	}

	/**
	 * Sets the value of field 'locked'.
	 */

	public void setLocked(
			final boolean locked)
	{
		this._locked= locked;
		this._has_locked= true;
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
