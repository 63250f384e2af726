package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SmartTagShow;

/**
Class CT_SmartTagPr.
*/

public abstract class CT_SmartTagPr implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	private boolean _embed = false;

	/**
	 * This flag records whether embed was set explicitly, since false is also the default value of
	 * embed.
	 */
	private boolean _has_embed;

	/**
	 * Field _show.
	 */
	private ST_SmartTagShow _show = ST_SmartTagShow.valueOf("all");

	//----------------/
	//- Constructors -/
	//----------------/
	public CT_SmartTagPr() {
		super();
		// This repeats the field initializer, so show starts as "all" even without an explicit
		// setter call.
		setShow(ST_SmartTagShow.valueOf("all"));
	}


	//-----------/
	//- Methods -/
	//-----------/

	public void deleteEmbed() {
		// Only the presence flag is reset; _embed keeps its last value, so getEmbed may still
		// return true.
		this._has_embed = false;
	}

	/**
	 * Returns the value of field 'embed'.
	 *
	 * @return the value of field 'Embed'.
	 */
	public boolean getEmbed() {
		return this._embed;
	}

	/**
	 * Returns the value of field 'show'.
	 *
	 * @return the value of field 'Show'.
	 */
	public ST_SmartTagShow getShow() {
		return this._show;
	}

	/**
	 * Method hasEmbed.
	 *
	 * @return true if at least one Embed has been added
	 */
	public boolean hasEmbed() {
		return this._has_embed;
	}

	/**
	 * Returns the value of field 'embed'.
	 *
	 * @return the value of field 'Embed'.
	 */
	public boolean isEmbed() {
		return this._embed;
	}

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Sets the value of field 'embed'.
	 *
	 * @param embed the value of field 'embed'.
	 */
	public void setEmbed(boolean embed) {
		this._embed = embed;
		// Any call, including setEmbed(false), marks embed as present.
		this._has_embed = true;
	}

	/**
	 * Sets the value of field 'show'.
	 *
	 * @param show the value of field 'show'.
	 */
	public void setShow(ST_SmartTagShow show) {
		// Null is accepted; nothing here restores the "all" default.
		this._show = show;
	}

	/**
	 * 
	 * 
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
