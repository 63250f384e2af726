/*
 * Wraps a JAXB Principal and forwards each property accessor to it. It adds equality and hashing
 * based on the wrapped object, plus Castor-based XML marshalling, unmarshalling and validation of
 * the wrapper. In the JAXB object the group flag has three states, with a null Boolean meaning
 * unset; the accessors here fold that into plain booleans. An instance is built either around a
 * fresh JAXB object or around an existing non-null one, which is then held by reference.
 */
package com.qualara.repository.schema;

import java.io.Serializable;

import org.exolab.castor.xml.Validator;

/**
 * <p>A principal backed by a JAXB object.</p>
 */
public class Principal
implements Serializable
{
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (Package)                                           ////
	//////////////////////////////////////////////////////////////////////////////

	protected com.qualara.repository.schema.jaxb.Principal getJaxb()
	{
		return _jaxb;
	}

	public int hashCode()
	{
		return _jaxb.hashCode();
	}

	public boolean equals(Object o)
	{
		// Only another Principal matches, and it is compared by its wrapped JAXB object.
		if ((o != null) && (o instanceof Principal))
			return this._jaxb.equals(((Principal)o)._jaxb);

		return false;
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Constructors                                                         ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Creates a principal backed by a new JAXB object.
	 */
	public Principal()
	{
		this(new com.qualara.repository.schema.jaxb.Principal());
	}

	/**
	 * JAXB CTOR.
	 * 
	 * @param jaxb
	 *            The underlying JAXB object.
	 */
	protected Principal(com.qualara.repository.schema.jaxb.Principal jaxb)
	{
		super();

		// The wrapped object is held by reference, so changes made through this wrapper show up in
		// any other holder of the same JAXB instance.
		_jaxb = jaxb;

		if (_jaxb == null)
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+Principal.class.getName());
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (Public/Protected)                                  ////
	//////////////////////////////////////////////////////////////////////////////

	public void deleteIsGroup()
	{
		// Clearing the flag to null marks it unset; afterwards hasIsGroup returns false and
		// getIsGroup returns false.
		_jaxb.setIsGroup(null);
	}

	public String getDisplayName()
	{
		return _jaxb.getDisplayName();
	}

	public String getID()
	{
		return _jaxb.getID();
	}

	public boolean getIsGroup()
	{
		// A Boolean value comparison: it is true only when the JAXB getter returns a Boolean
		// holding true, and null counts as false.
		return Boolean.TRUE.equals(_jaxb.isIsGroup()) ? true : false;
	}

	public String getName()
	{
		return _jaxb.getName();
	}

	public boolean hasIsGroup()
	{
		// Reports whether the flag was set at all, apart from its value. For example, after
		// setIsGroup(false) this returns true while getIsGroup returns false.
		return (_jaxb.isIsGroup() != null) ? true : false;
	}

	public boolean isIsGroup()
	{
		// Gives the same result as getIsGroup, with null read as false.
		return Boolean.TRUE.equals(_jaxb.isIsGroup()) ? true : false;
	}

	public boolean isValid()
	{
		try 
		{
			validate();
		} 
		catch (org.exolab.castor.xml.ValidationException vex) 
		{
			// Only ValidationException is turned into false; other exceptions thrown by validate
			// propagate.
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void setDisplayName(String displayName)
	{
		_jaxb.setDisplayName(displayName);
	}

	public void setID(String ID)
	{
		_jaxb.setID(ID);
	}

	public void setIsGroup(boolean isGroup)
	{
		// The primitive argument is autoboxed to a non-null Boolean before it reaches the JAXB
		// setter.
		_jaxb.setIsGroup(isGroup);
	}

	public void setName(String name)
	{
		_jaxb.setName(name);
	}
	
	public void validate()
	throws org.exolab.castor.xml.ValidationException
	{
		Validator validator = new Validator();
		// Each call checks this wrapper with a fresh Castor Validator.
		validator.validate(this);
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Class Methods                                                        ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Method unmarshalPrincipal
	 * 
	 * @param reader
	 */
	public static Principal unmarshalPrincipal(java.io.Reader reader)
	throws  org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Castor builds the Principal from the reader, and the cast assumes the unmarshalled
		// result is a Principal.
		return (Principal)org.exolab.castor.xml.Unmarshaller.unmarshal(Principal.class, reader);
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
	private final com.qualara.repository.schema.jaxb.Principal _jaxb;
}
