/*
 * Permission types share this wrapper around a JAXB PermissionType. Equality and hashing are both
 * delegated to the wrapped object, so two wrappers count as equal exactly when their JAXB objects
 * do.
 */
package com.qualara.repository.schema;

import com.qualara.repository.schema.jaxb.PermissionType;

/**
 * <p>Base for permission types.</p>
 */
public abstract class PermissionTypeBase
{
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (Public/Protected)                                  ////
	//////////////////////////////////////////////////////////////////////////////

	public int hashCode()
	{
		return _jaxb.hashCode();
	}
	
	public boolean equals(Object o)
	{
		// Any PermissionTypeBase subclass matches here, so wrappers of two different subclasses
		// that hold equal JAXB objects compare as equal.
		if ((o != null) && (o instanceof PermissionTypeBase))
			return this._jaxb.equals(((PermissionTypeBase)o)._jaxb);
		
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//// Constructors                                                         ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Normal CTOR - takes JAXB object.
	 * 
	 * @param jaxb
	 */
	protected PermissionTypeBase(PermissionType jaxb)
	{
		super();
		// The reference is stored without a null check, so hashCode and equals need the
		// constructor to receive a non-null jaxb.
		this._jaxb = jaxb;
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Package Methods                                                      ////
	//////////////////////////////////////////////////////////////////////////////

	protected PermissionType getJaxb()
	{
		// Subclasses reach the wrapped object either through this accessor or through the
		// protected final field.
		return _jaxb;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Attributes (Private)                                        ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * The underlying JAXB object.
	 */
	protected final PermissionType _jaxb;
}
