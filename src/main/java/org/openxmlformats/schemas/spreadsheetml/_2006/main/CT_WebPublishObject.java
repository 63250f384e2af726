/*
 * Describes one published object. The optional id and autoRepublish each pair with a presence
 * boolean, while div id, source object, destination file and title are nullable references.
 * Setters for the flagged fields raise their flag; delete methods lower it without touching the
 * value.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_WebPublishObject implements Serializable {
	private long _id;
	private boolean _has_id;
	private String _divId;
	private String _sourceObject;
	private String _destinationFile;
	private String _title;
	/**
	 * Defaults to false. getAutoRepublish and isAutoRepublish both return this field, so neither
	 * shows whether it was ever set.
	 */
	private boolean _autoRepublish = false;

	private boolean _has_autoRepublish;

	public void deleteAutoRepublish() {
		this._has_autoRepublish = false;
	}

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

	/**
	 * Stored as given, null included, with no presence flag; absence reads as null.
	 */
	public void setSourceObject(String sourceObject) {
		this._sourceObject = sourceObject;
	}

	public void setTitle(String title) {
		this._title = title;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
