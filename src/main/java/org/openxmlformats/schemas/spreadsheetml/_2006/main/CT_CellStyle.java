/*
 * Holds the attributes of one cell style: a name, several optional numeric and boolean attributes,
 * and an extension list. Each optional primitive attribute pairs a value field with a has-flag. A
 * setter stores the value and raises the flag, a delete method only lowers the flag, and a getter
 * returns the stored value whatever the flag says, so the has methods are how to tell a set
 * attribute from a default. Validation goes through a Castor Validator as in the sibling types.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellStyle implements Serializable {
	/**
	 * The name and the extension list have no presence flag and stay null until their setters run.
	 */
	private String _name;
	private long _iLevel;
	private long _xfId;
	private boolean _has_xfId;
	private long _builtinId;
	private boolean _customBuiltin;
	private boolean _has_builtinId;
	private boolean _has_iLevel;
	private boolean _hidden;
	private boolean _has_hidden;
	private boolean _has_customBuiltin;
	private CT_CellStyleExtLst _CT_CellStyleExtLst;

	public CT_CellStyle() {
		super();
	}

	/**
	 * Only the flag is lowered. For example, setBuiltinId(3) followed by deleteBuiltinId() makes
	 * hasBuiltinId() false, yet getBuiltinId() still returns 3.
	 */
	public void deleteBuiltinId() {
		this._has_builtinId = false;
	}

	public void deleteCustomBuiltin() {
		this._has_customBuiltin = false;
	}

	public void deleteHidden() {
		this._has_hidden = false;
	}

	public void deleteILevel() {
		this._has_iLevel = false;
	}

	public void deleteXfId() {
		this._has_xfId = false;
	}

	/**
	 * Before setBuiltinId is ever called this returns 0, so check hasBuiltinId to tell an unset
	 * attribute from a real 0.
	 */
	public long getBuiltinId() {
		return this._builtinId;
	}

	public CT_CellStyleExtLst getCT_CellStyleExtLst() {
		return this._CT_CellStyleExtLst;
	}

	public boolean getCustomBuiltin() {
		return this._customBuiltin;
	}

	public boolean getHidden() {
		return this._hidden;
	}

	public long getILevel() {
		return this._iLevel;
	}

	public String getName() {
		return this._name;
	}

	public long getXfId() {
		return this._xfId;
	}

	public boolean hasBuiltinId() {
		return this._has_builtinId;
	}

	public boolean hasCustomBuiltin() {
		return this._has_customBuiltin;
	}

	public boolean hasHidden() {
		return this._has_hidden;
	}

	public boolean hasILevel() {
		return this._has_iLevel;
	}

	public boolean hasXfId() {
		return this._has_xfId;
	}

	/**
	 * Reads the same field as getCustomBuiltin, so the two methods always agree.
	 */
	public boolean isCustomBuiltin() {
		return this._customBuiltin;
	}

	public boolean isHidden() {
		return this._hidden;
	}

	public boolean isValid() {
		try {
			// A ValidationException maps to false; other exceptions propagate.
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setBuiltinId(long builtinId) {
		this._builtinId = builtinId;
		this._has_builtinId = true;
	}

	public void setCT_CellStyleExtLst(
			CT_CellStyleExtLst CT_CellStyleExtLst) {
		this._CT_CellStyleExtLst = CT_CellStyleExtLst;
	}

	public void setCustomBuiltin(boolean customBuiltin) {
		this._customBuiltin = customBuiltin;
		this._has_customBuiltin = true;
	}

	public void setHidden(boolean hidden) {
		this._hidden = hidden;
		this._has_hidden = true;
	}

	public void setILevel(long iLevel) {
		this._iLevel = iLevel;
		this._has_iLevel = true;
	}

	public void setName(String name) {
		this._name = name;
	}

	public void setXfId(long xfId) {
		this._xfId = xfId;
		this._has_xfId = true;
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);

	}

}
