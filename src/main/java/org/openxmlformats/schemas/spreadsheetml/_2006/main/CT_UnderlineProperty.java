/*
 * Wraps a single underline value that starts as ST_UnderlineValues.valueOf("single") and can be
 * replaced through setVal. Castor supplies the validation.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;

public abstract class CT_UnderlineProperty implements Serializable {
	private ST_UnderlineValues _val = ST_UnderlineValues.valueOf("single");

	public CT_UnderlineProperty() {
		setVal(ST_UnderlineValues.valueOf("single"));
	}

	public ST_UnderlineValues getVal() {
		return this._val;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * There is no presence flag here, so null is stored as given, and restoring the default means
	 * passing that value again.
	 */
	public void setVal(ST_UnderlineValues val) {
		this._val = val;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
