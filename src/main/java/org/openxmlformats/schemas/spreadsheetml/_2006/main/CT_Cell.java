package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Cell
 * </p>
 */

public abstract class CT_Cell
implements java.io.Serializable
{

	/**
	 * Every cell starts with s, cm and vm set to 0 and marked present, and with type "n". As a
	 * result hasS(), hasCm() and hasVm() return true until the matching delete method is called.
	 */
	public CT_Cell() {
		super();
		setS(0L);
		// valueOf resolves the literal "n". If that name is not one of the enum's values,
		// construction fails.
		setT(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType.valueOf("n"));
		setCm(0L);
		setVm(0L);
	}

	/**
	 * Each primitive attribute pairs with a _has_ flag, because a long or boolean cannot be null
	 * and cannot show absence on its own.
	 */
	private long _cm;
	private boolean _has_cm;
	private boolean _has_vm;
	private boolean _ph;
	private boolean _has_ph;
	private boolean _has_s;
	/**
	 * Object-typed fields such as r, f, v, is and t use null for absence and have no presence
	 * flag.
	 */
	private java.lang.String _r;
	private long _s;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.F _f;
	private java.lang.String _v;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Is _is;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst _CT_CellExtLst;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType _t;

	private long _vm;
	public void deleteCm()
	{
		// The stored value is kept. Only the presence flag changes, so the getter still returns
		// the old number.
		this._has_cm= false;
	}

	public void deletePh()
	{
		this._has_ph= false;
	}

	public void deleteS()
	{
		this._has_s= false;
	}

	public void deleteVm()
	{
		this._has_vm= false;
	}

	/**
	 * Returns the value of field 'CT_CellExtLst'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst getCT_CellExtLst(
			)
	{
		return this._CT_CellExtLst;
	}

	/**
	 * Returns the value of field 'cm'. The field 'cm' has the
	 * following description: A cell metadata index (in the cell
	 *  metadata part).
	 */

	public long getCm(
			)
	{
		return this._cm;
	}

	/**
	 * Returns the value of field 'f'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.F getF(
			)
	{
		return this._f;
	}

	/**
	 * Returns the value of field 'is'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.Is getIs(
			)
	{
		return this._is;
	}

	/**
	 * Returns the value of field 'ph'. The field 'ph' has the
	 * following description: Show Phonetic
	 */

	public boolean getPh(
			)
	{
		// getPh and isPh read the same field. When hasPh() is false, the default is false.
		return this._ph;
	}

	/**
	 * Returns the value of field 'r'. The field 'r' has the
	 * following description: Cell Reference
	 */

	public java.lang.String getR(
			)
	{
		return this._r;
	}

	/**
	 * Returns the value of field 's'. The field 's' has the
	 * following description: Style Index
	 */

	public long getS(
			)
	{
		return this._s;
	}

	/**
	 * Returns the value of field 't'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType getT(
			)
	{
		return this._t;
	}

	/**
	 * Returns the value of field 'v'.
	 */

	public java.lang.String getV(
			)
	{
		return this._v;
	}

	/**
	 * Returns the value of field 'vm'. The field 'vm' has the
	 * following description: A value metadata index (in the value
	 *  metadata part).
	 */

	public long getVm(
			)
	{
		return this._vm;
	}

	public boolean hasCm(
			)
	{
		return this._has_cm;
	}

	public boolean hasPh(
			)
	{
		return this._has_ph;
	}

	public boolean hasS(
			)
	{
		return this._has_s;
	}

	public boolean hasVm(
			)
	{
		return this._has_vm;
	}

	/**
	 * Returns the value of field 'ph'. The field 'ph' has the
	 * following description: Show Phonetic
	 */

	public boolean isPh(
			)
	{
		return this._ph;
	}

	public boolean isValid(
			)
	{
		try {
			// Validation failure is folded into a boolean, and the cause is lost.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Sets the value of field 'CT_CellExtLst'.
	 */

	public void setCT_CellExtLst(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst CT_CellExtLst)
	{
		this._CT_CellExtLst= CT_CellExtLst;
	}

	/**
	 * Sets the value of field 'cm'. The field 'cm' has the
	 * following description: A cell metadata index (in the cell
	 *  metadata part).
	 */

	public void setCm(
			final long cm)
	{
		this._cm= cm;
		this._has_cm= true;
	}

	/**
	 * Sets the value of field 'f'.
	 */

	public void setF(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.F f)
	{
		// No relationship between f, v and is is enforced here. Any combination may be set.
		this._f= f;
	}

	/**
	 * Sets the value of field 'is'.
	 */

	public void setIs(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.Is is)
	{
		this._is= is;
	}

	/**
	 * Sets the value of field 'ph'. The field 'ph' has the
	 * following description: Show Phonetic
	 */

	public void setPh(
			final boolean ph)
	{
		this._ph= ph;
		this._has_ph= true;
	}

	/**
	 * Sets the value of field 'r'. The field 'r' has the following
	 * description: Cell Reference
	 */

	public void setR(
			final java.lang.String r)
	{
		this._r= r;
	}

	/**
	 * Sets the value of field 's'. The field 's' has the following
	 * description: Style Index
	 */

	public void setS(
			final long s)
	{
		// No check against the size of the style table is made here.
		this._s= s;
		this._has_s= true;
	}

	/**
	 * Sets the value of field 't'.
	 */

	public void setT(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType t)
	{
		// Null is accepted and replaces the constructor default of "n".
		this._t= t;
	}

	/**
	 * Sets the value of field 'v'.
	 */

	public void setV(
			final java.lang.String v)
	{
		this._v= v;
	}

	/**
	 * Sets the value of field 'vm'. The field 'vm' has the
	 * following description: A value metadata index (in the value
	 *  metadata part).
	 */

	public void setVm(
			final long vm)
	{
		this._vm= vm;
		this._has_vm= true;
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
