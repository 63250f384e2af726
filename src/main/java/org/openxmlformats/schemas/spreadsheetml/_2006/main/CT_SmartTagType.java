package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
Class CT_SmartTagType.
*/

public abstract class CT_SmartTagType implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	private String _namespaceUri;

	/**
	 * All three string fields start null and have no presence flags; null means unset.
	 */
	private String _name;

	private String _url;


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Returns the value of field 'name'.
	 *
	 * @return the value of field 'Name'.
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Returns the value of field 'namespaceUri'.
	 *
	 * @return the value of field 'NamespaceUri'.
	 */
	public String getNamespaceUri() {
		return this._namespaceUri;
	}

	/**
	 * Returns the value of field 'url'.
	 *
	 * @return the value of field 'Url'.
	 */
	public String getUrl() {
		return this._url;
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
	 * Sets the value of field 'name'.
	 *
	 * @param name the value of field 'name'.
	 */
	public void setName( String name) {
		// No check is made on the value; null or empty strings are stored as given.
		this._name = name;
	}

	/**
	 * Sets the value of field 'namespaceUri'.
	 *
	 * @param namespaceUri the value of field 'namespaceUri'.
	 */
	public void setNamespaceUri( String namespaceUri) {
		this._namespaceUri = namespaceUri;
	}

	/**
	 * Sets the value of field 'url'.
	 *
	 * @param url the value of field 'url'.
	 */
	public void setUrl( String url) {
		this._url = url;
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
