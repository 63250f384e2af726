/*
 * Holds web publishing settings: five booleans and two longs with presence flags, plus a target
 * screen size with no flag. Each flagged setter stores the value and raises its flag, and each
 * delete lowers only the flag. Field initializers supply the defaults, and the constructor also
 * routes screen size and dpi through their setters.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_TargetScreenSize;

public abstract class CT_WebPublishing implements Serializable {
	/**
	 * Defaults to true, but _has_css starts false, so getCss() and isCss() report true for a
	 * setting that hasCss() says was never given.
	 */
	private boolean _css = true;

	private boolean _has_css;
	private boolean _thicket = true;

	private boolean _has_thicket;
	private boolean _longFileNames = true;

	private boolean _has_longFileNames;
	private boolean _vml = false;

	private boolean _has_vml;
	private boolean _allowPng = false;

	private boolean _has_allowPng;
	private ST_TargetScreenSize _targetScreenSize = ST_TargetScreenSize.valueOf("800x600");
	private long _dpi = 96L;

	private boolean _has_dpi;
	/**
	 * Has no default beyond Java's 0, and its flag starts false, so hasCodePage() decides whether
	 * getCodePage() holds a set value.
	 */
	private long _codePage;
	private boolean _has_codePage;

	/**
	 * Because setDpi raises its flag, a fresh object reports hasDpi() true. This differs from css,
	 * thicket, longFileNames, vml and allowPng, whose has-methods start false. Example: a new
	 * instance gives getDpi() 96 and hasDpi() true, but getVml() false and hasVml() false.
	 */
	public CT_WebPublishing() {
		setTargetScreenSize(ST_TargetScreenSize.valueOf("800x600"));
		setDpi(96L);
	}

	public void deleteAllowPng() {
		this._has_allowPng = false;
	}

	public void deleteCodePage() {
		this._has_codePage = false;
	}

	public void deleteCss() {
		this._has_css = false;
	}

	public void deleteDpi() {
		this._has_dpi = false;
	}

	public void deleteLongFileNames() {
		this._has_longFileNames = false;
	}

	public void deleteThicket() {
		this._has_thicket = false;
	}

	public void deleteVml() {
		this._has_vml = false;
	}

	public boolean getAllowPng() {
		return this._allowPng;
	}

	public long getCodePage() {
		return this._codePage;
	}

	public boolean getCss() {
		return this._css;
	}

	public long getDpi() {
		return this._dpi;
	}

	public boolean getLongFileNames() {
		return this._longFileNames;
	}

	public ST_TargetScreenSize getTargetScreenSize() {
		return this._targetScreenSize;
	}

	public boolean getThicket() {
		return this._thicket;
	}

	public boolean getVml() {
		return this._vml;
	}

	public boolean hasAllowPng() {
		return this._has_allowPng;
	}

	public boolean hasCodePage() {
		return this._has_codePage;
	}

	public boolean hasCss() {
		return this._has_css;
	}

	public boolean hasDpi() {
		return this._has_dpi;
	}

	public boolean hasLongFileNames() {
		return this._has_longFileNames;
	}

	public boolean hasThicket() {
		return this._has_thicket;
	}

	public boolean hasVml() {
		return this._has_vml;
	}

	public boolean isAllowPng() {
		return this._allowPng;
	}

	public boolean isCss() {
		return this._css;
	}

	public boolean isLongFileNames() {
		return this._longFileNames;
	}

	public boolean isThicket() {
		return this._thicket;
	}

	/**
	 * Only a ValidationException maps to false; any other exception thrown by validate()
	 * propagates.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public boolean isVml() {
		return this._vml;
	}

	public void setAllowPng(boolean allowPng) {
		this._allowPng = allowPng;
		this._has_allowPng = true;
	}

	public void setCodePage(long codePage) {
		this._codePage = codePage;
		this._has_codePage = true;
	}

	public void setCss(boolean css) {
		this._css = css;
		this._has_css = true;
	}

	public void setDpi(long dpi) {
		this._dpi = dpi;
		this._has_dpi = true;
	}

	public void setLongFileNames(boolean longFileNames) {
		this._longFileNames = longFileNames;
		this._has_longFileNames = true;
	}

	/**
	 * There is no flag and no null check; passing null replaces the valueOf("800x600") default
	 * with null.
	 */
	public void setTargetScreenSize(ST_TargetScreenSize targetScreenSize) {
		this._targetScreenSize = targetScreenSize;
	}

	public void setThicket(boolean thicket) {
		this._thicket = thicket;
		this._has_thicket = true;
	}

	public void setVml(boolean vml) {
		this._vml = vml;
		this._has_vml = true;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
