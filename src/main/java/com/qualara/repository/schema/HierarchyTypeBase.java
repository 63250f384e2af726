package com.qualara.repository.schema;

import com.qualara.repository.schema.jaxb.HierarchyType;

/**
 * <p>Base for hierarchy types.</p>
 */
public abstract class HierarchyTypeBase
{
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Methods (Public/Protected)                                  ////
	//////////////////////////////////////////////////////////////////////////////

	public int hashCode()
	{
		// Hash and equality delegate to the wrapped JAXB object, so two wrappers around equal JAXB
		// objects are interchangeable as keys.
		return _jaxb.hashCode();
	}
	
	/**
	 * Any HierarchyTypeBase subclass can compare equal to another subclass when their JAXB
	 * objects are equal.
	 */
	public boolean equals(Object o)
	{
		// Only the JAXB objects are compared. The runtime classes of this and o play no part.
		if ((o != null) && (o instanceof HierarchyTypeBase))
			return this._jaxb.equals(((HierarchyTypeBase)o)._jaxb);
		
		// Null and any object outside the HierarchyTypeBase hierarchy end up here.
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
	protected HierarchyTypeBase(HierarchyType jaxb)
	{
		// The field is final and set only here, so a wrapper keeps the same JAXB object for its
		// whole life.
		super();
		// There is no null check here, so hashCode and equals throw NullPointerException if a
		// subclass passes null.
		this._jaxb = jaxb;
	}

	//////////////////////////////////////////////////////////////////////////////
	//// Package Methods                                                      ////
	//////////////////////////////////////////////////////////////////////////////

	protected HierarchyType getJaxb()
	{
		// Subclasses may also read the protected field directly. Both routes give the same object.
		return _jaxb;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//// Instance Attributes (Private)                                        ////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * The underlying JAXB object.
	 */
	protected final HierarchyType _jaxb;
}
