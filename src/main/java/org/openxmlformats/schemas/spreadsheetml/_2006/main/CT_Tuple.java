/*
 * Holds three optional long attributes, fld, hier and item, each with its own presence flag that
 * its setter raises and its delete method lowers. Values and flags are independent: a delete keeps
 * the stored number, so only the has method tells whether an attribute is present.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_Tuple implements Serializable {
	private long _fld;
	/**
	 * Example: setFld(5) then deleteFld() gives hasFld() false while getFld() still returns 5.
	 */
	private boolean _has_fld;
	private long _hier;
	private boolean _has_hier;
	private long _item;
	private boolean _has_item;

	public void deleteFld() {
		this._has_fld = false;
	}

	public void deleteHier() {
		this._has_hier = false;
	}

	public void deleteItem() {
		this._has_item = false;
	}

	public long getFld() {
		return this._fld;
	}

	public long getHier() {
		return this._hier;
	}

	public long getItem() {
		return this._item;
	}

	public boolean hasFld() {
		return this._has_fld;
	}

	public boolean hasHier() {
		return this._has_hier;
	}

	public boolean hasItem() {
		return this._has_item;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setFld(long fld) {
		this._fld = fld;
		this._has_fld = true;
	}

	public void setHier(long hier) {
		this._hier = hier;
		this._has_hier = true;
	}

	public void setItem(long item) {
		this._item = item;
		this._has_item = true;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
