package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_IconSetType;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SortBy;

/**
Class CT_SortCondition.
*/

public abstract class CT_SortCondition implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	private boolean _descending = false;

	/**
	 * The has-flags tell an explicitly set value apart from the primitive default, which is false
	 * or 0.
	 */
	private boolean _has_descending;

	/**
	 * Field _sortBy.
	 */
	private ST_SortBy _sortBy = ST_SortBy.valueOf("value");

	/**
	 * Field _ref.
	 */
	private String _ref;

	/**
	 * Field _customList.
	 */
	private String _customList;

	/**
	 * dxfId and iconId are longs with no range check; the value 0 counts as present only when its
	 * has-flag is set.
	 */
	private long _dxfId;

	private boolean _has_dxfId;

	/**
	 * Field _iconSet.
	 */
	private ST_IconSetType _iconSet = ST_IconSetType.valueOf("3Arrows");

	private long _iconId;

	private boolean _has_iconId;

	//----------------/
	//- Constructors -/
	//----------------/
	public CT_SortCondition() {
		super();
		// These repeat the field initializers, so sortBy starts as "value" and iconSet as
		// "3Arrows".
		setSortBy(ST_SortBy.valueOf("value"));
		setIconSet(ST_IconSetType.valueOf("3Arrows"));
	}


	//-----------/
	//- Methods -/
	//-----------/

	public void deleteDescending() {
		// The delete methods only reset presence flags; the stored values stay and the getters
		// keep returning them.
		this._has_descending = false;
	}

	public void deleteDxfId() {
		this._has_dxfId = false;
	}

	public void deleteIconId() {
		this._has_iconId = false;
	}

	/**
	 * Returns the value of field 'customList'.
	 *
	 * @return the value of field 'CustomList'.
	 */
	public String getCustomList() {
		return this._customList;
	}

	/**
	 * Returns the value of field 'descending'.
	 *
	 * @return the value of field 'Descending'.
	 */
	public boolean getDescending() {
		return this._descending;
	}

	/**
	 * Returns the value of field 'dxfId'.
	 *
	 * @return the value of field 'DxfId'.
	 */
	public long getDxfId() {
		return this._dxfId;
	}

	/**
	 * Returns the value of field 'iconId'.
	 *
	 * @return the value of field 'IconId'.
	 */
	public long getIconId() {
		return this._iconId;
	}

	/**
	 * Returns the value of field 'iconSet'.
	 *
	 * @return the value of field 'IconSet'.
	 */
	public ST_IconSetType getIconSet() {
		return this._iconSet;
	}

	/**
	 * Returns the value of field 'ref'.
	 *
	 * @return the value of field 'Ref'.
	 */
	public String getRef() {
		return this._ref;
	}

	/**
	 * Returns the value of field 'sortBy'.
	 *
	 * @return the value of field 'SortBy'.
	 */
	public ST_SortBy getSortBy() {
		return this._sortBy;
	}

	/**
	 * Method hasDescending.
	 *
	 * @return true if at least one Descending has been added
	 */
	public boolean hasDescending() {
		return this._has_descending;
	}

	/**
	 * Method hasDxfId.
	 *
	 * @return true if at least one DxfId has been added
	 */
	public boolean hasDxfId() {
		return this._has_dxfId;
	}

	/**
	 * Method hasIconId.
	 *
	 * @return true if at least one IconId has been added
	 */
	public boolean hasIconId() {
		return this._has_iconId;
	}

	/**
	 * Returns the value of field 'descending'.
	 *
	 * @return the value of field 'Descending'.
	 */
	public boolean isDescending() {
		return this._descending;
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
	 * Sets the value of field 'customList'.
	 *
	 * @param customList the value of field 'customList'.
	 */
	public void setCustomList(String customList) {
		this._customList = customList;
	}

	/**
	 * Sets the value of field 'descending'.
	 *
	 * @param descending the value of field 'descending'.
	 */
	public void setDescending(boolean descending) {
		this._descending = descending;
		// Any call, including setDescending(false), marks descending as present.
		this._has_descending = true;
	}

	/**
	 * Sets the value of field 'dxfId'.
	 *
	 * @param dxfId the value of field 'dxfId'.
	 */
	public void setDxfId(long dxfId) {
		this._dxfId = dxfId;
		// Any value, including 0 or a negative number, is stored and marked present.
		this._has_dxfId = true;
	}

	/**
	 * Sets the value of field 'iconId'.
	 *
	 * @param iconId the value of field 'iconId'.
	 */
	public void setIconId(long iconId) {
		this._iconId = iconId;
		this._has_iconId = true;
	}

	/**
	 * Sets the value of field 'iconSet'.
	 *
	 * @param iconSet the value of field 'iconSet'.
	 */
	public void setIconSet(ST_IconSetType iconSet) {
		// Null is accepted; nothing here restores the "3Arrows" default.
		this._iconSet = iconSet;
	}

	/**
	 * Sets the value of field 'ref'.
	 *
	 * @param ref the value of field 'ref'.
	 */
	public void setRef(String ref) {
		this._ref = ref;
	}

	/**
	 * Sets the value of field 'sortBy'.
	 *
	 * @param sortBy the value of field 'sortBy'.
	 */
	public void setSortBy(ST_SortBy sortBy) {
		// Null is accepted; nothing here restores the "value" default.
		this._sortBy = sortBy;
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
