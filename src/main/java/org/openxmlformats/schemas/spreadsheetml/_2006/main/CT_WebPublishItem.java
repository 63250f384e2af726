/*
 * Describes one item to publish. It holds an optional long id and a boolean autoRepublish, each
 * with a has-flag, plus plain references for div id, source type, source reference, source object,
 * destination file and title. Flagged fields keep the value apart from its presence, while the
 * reference fields use null for absent. getAutoRepublish and isAutoRepublish read the same field.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_WebSourceType;

public abstract class CT_WebPublishItem implements Serializable {
	private long _id;
	private boolean _has_id;
	private String _divId;
	private ST_WebSourceType _sourceType;
	private String _sourceRef;
	private String _sourceObject;
	private String _destinationFile;
	private String _title;
	/**
	 * Starts false with its flag also false, so a fresh item reports false from getAutoRepublish
	 * while hasAutoRepublish is false too. Only hasAutoRepublish tells an explicit false from an
	 * unset one.
	 */
	private boolean _autoRepublish = false;

	private boolean _has_autoRepublish;

	public void deleteAutoRepublish() {
		this._has_autoRepublish = false;
	}

	/**
	 * Lowers only the flag; getId keeps returning the last id set, or 0 if setId never ran.
	 */
	public void deleteId() {
		this._has_id = false;
	}

	public boolean getAutoRepublish() {
		return this._autoRepublish;
	}

	public String getDestinationFile() {
		return this._destinationFile;
	}

	public String getDivId() {
		return this._divId;
	}

	public long getId() {
		return this._id;
	}

	public String getSourceObject() {
		return this._sourceObject;
	}

	public String getSourceRef() {
		return this._sourceRef;
	}

	public ST_WebSourceType getSourceType() {
		return this._sourceType;
	}

	public String getTitle() {
		return this._title;
	}

	public boolean hasAutoRepublish() {
		return this._has_autoRepublish;
	}

	public boolean hasId() {
		return this._has_id;
	}

	public boolean isAutoRepublish() {
		return this._autoRepublish;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setAutoRepublish(boolean autoRepublish) {
		this._autoRepublish = autoRepublish;
		this._has_autoRepublish = true;
	}

	public void setDestinationFile(String destinationFile) {
		this._destinationFile = destinationFile;
	}

	public void setDivId(String divId) {
		this._divId = divId;
	}

	public void setId(long id) {
		this._id = id;
		this._has_id = true;
	}

	public void setSourceObject(String sourceObject) {
		this._sourceObject = sourceObject;
	}

	public void setSourceRef(String sourceRef) {
		this._sourceRef = sourceRef;
	}

	public void setSourceType(ST_WebSourceType sourceType) {
		this._sourceType = sourceType;
	}

	public void setTitle(String title) {
		this._title = title;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
