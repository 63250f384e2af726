/*
 * Wraps a JAXB PredicateTerm as a Term and keeps its own typed reference, so getJaxb can return
 * the narrower type. Equality and hashing are delegated to the wrapped object. XML marshalling,
 * unmarshalling and validation go through Castor, applied to this wrapper. The no-argument
 * constructor supplies a fresh JAXB object, and the protected constructor rejects null.
 */
package com.qualara.repository.schema;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class PredicateTerm
extends Term
implements Serializable
{
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (protected)                                         ////
	//////////////////////////////////////////////////////////////////////////////

	@Override
	protected com.qualara.repository.schema.jaxb.PredicateTerm getJaxb()
	{
		// Overrides Term's accessor with the covariant JAXB PredicateTerm type, read from this
		// class's own field.
		return _jaxb;
	}

	public int hashCode()
	{
		return this._jaxb.hashCode();
	}

	public boolean equals(Object o)
	{
		// Only another PredicateTerm matches, and the comparison is between the wrapped JAXB
		// objects, not the wrapper identities.
		if ((o != null) && (o instanceof PredicateTerm))
			return this._jaxb.equals(((PredicateTerm)o)._jaxb);

		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//// Constructors                                                         ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Creates a predicate term backed by a new JAXB object.
	 */
	public PredicateTerm()
	{
		this(new com.qualara.repository.schema.jaxb.PredicateTerm());
	}

	/**
	 * JAXB CTOR.
	 * 
	 * @param jaxb
	 *            The underlying JAXB object.
	 */
	protected PredicateTerm(com.qualara.repository.schema.jaxb.PredicateTerm jaxb)
	{
		// Java requires the super call to come first, so Term receives the reference before the
		// null check below runs.
		super(jaxb);

		_jaxb = jaxb;

		// Rejecting null here keeps hashCode, equals and getJaxb from ever seeing a null wrapped
		// object.
		if (_jaxb == null)
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+PredicateTerm.class.getName());
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (Public/Protected)                                  ////
	//////////////////////////////////////////////////////////////////////////////

	public boolean isValid()
	{
		try 
		{
			validate();
		} 
		catch (org.exolab.castor.xml.ValidationException vex) 
		{
			// Only ValidationException is turned into false; any other exception thrown by
			// validate propagates to the caller.
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out)
	throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	public void validate()
	throws org.exolab.castor.xml.ValidationException
	{
		// A new Castor Validator is built on every call, and it checks this wrapper rather than
		// the JAXB object.
		Validator validator = new Validator();
		validator.validate(this);
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Class Methods                                                        ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Method unmarshalPredicateTerm
	 * 
	 * @param reader
	 */
	public static com.qualara.repository.schema.Term unmarshalPredicateTerm(java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Castor builds a PredicateTerm from the reader, but the result is typed as Term, so
		// callers need a further cast to reach PredicateTerm members.
		return (com.qualara.repository.schema.Term) Unmarshaller.unmarshal(PredicateTerm.class, reader);
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Class Attributes                                                     ////
	//////////////////////////////////////////////////////////////////////////////

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Attributes (Private)                                        ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * The underlying JAXB object.
	 */
	private final com.qualara.repository.schema.jaxb.PredicateTerm _jaxb;
}
