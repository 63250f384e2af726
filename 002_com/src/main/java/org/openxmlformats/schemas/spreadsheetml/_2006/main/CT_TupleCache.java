/*
 * Holds five independent child parts of a tuple cache (entries, sets, query cache, server formats
 * and extension list) as plain references, each read and replaced through its own getter and
 * setter with no required call order. Validation is handed to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_TupleCache implements Serializable {
	private Entries _entries;
	private Sets _sets;
	private QueryCache _queryCache;
	private ServerFormats _serverFormats;
	private ExtLst _extLst;

	public Entries getEntries() {
		return this._entries;
	}

	public ExtLst getExtLst() {
		return this._extLst;
	}

	public QueryCache getQueryCache() {
		return this._queryCache;
	}

	public ServerFormats getServerFormats() {
		return this._serverFormats;
	}

	public Sets getSets() {
		return this._sets;
	}

	/**
	 * Turns validate()'s ValidationException into false, so callers get a yes/no answer without
	 * the failure detail; any other exception from validate() still reaches the caller.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setEntries(Entries entries) {
		this._entries = entries;
	}

	public void setExtLst(ExtLst extLst) {
		this._extLst = extLst;
	}

	public void setQueryCache(QueryCache queryCache) {
		this._queryCache = queryCache;
	}

	public void setServerFormats(ServerFormats serverFormats) {
		this._serverFormats = serverFormats;
	}

	public void setSets(Sets sets) {
		this._sets = sets;
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
