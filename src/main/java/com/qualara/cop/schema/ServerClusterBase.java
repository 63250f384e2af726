package com.qualara.cop.schema;

import java.util.ArrayList;

/**
 * Base class for ServerCluster
 */
public abstract class ServerClusterBase extends com.qualara.cop.schema.CopElement 
implements java.io.Serializable {

	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/**
	 * Name that identifies this cluster
	 *          
	 */
	private java.lang.String _name;

	/**
	 * List of service identifers (ie. cluster members)
	 *          
	 */
	private java.util.List _serviceIdentifiersList;

	/**
	 * Algorithm to use for this cluster
	 *          
	 */
	private java.lang.String _algorithm;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public ServerClusterBase() 
	{
		super();
		// The name and algorithm start null. Only the identifier list is created up front.
		_serviceIdentifiersList = new ArrayList();
	}


	public void addServiceIdentifiers(java.lang.String vServiceIdentifiers) throws java.lang.IndexOutOfBoundsException 
	{
		_serviceIdentifiersList.add(vServiceIdentifiers);
	}


	/**
	 * The index may equal the current size, which appends. Any other index outside 0..size throws
	 * IndexOutOfBoundsException.
	 */
	public void addServiceIdentifiers(int index, java.lang.String vServiceIdentifiers) throws java.lang.IndexOutOfBoundsException 
	{
		_serviceIdentifiersList.add(index, vServiceIdentifiers);
	}


	/**
	 * This is a live view over the list. Changing the list while enumerating makes the next step
	 * throw ConcurrentModificationException.
	 */
	public java.util.Enumeration enumerateServiceIdentifiers()
	{
		return java.util.Collections.enumeration(_serviceIdentifiersList);
	}


	/**
	 * Returns the value of field 'algorithm'. The field 'algorithm'
	 * has the following description: Algorithm to use for this cluster
	 *            
	 * 
	 * @return the value of field 'Algorithm'.
	 */
	public java.lang.String getAlgorithm()
	{
		return this._algorithm;
	}


	/**
	 * Returns the value of field 'name'. The field 'name' has the
	 * following description: Name that identifies this cluster
	 *            
	 * 
	 * @return the value of field 'Name'.
	 */
	public java.lang.String getName()
	{
		return this._name;
	}


	/**
	 * Returns the value at the given index
	 *          
	 */
	public java.lang.String getServiceIdentifiers(int index) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _serviceIdentifiersList.size()))
		{
			// For an empty list the message reads "[0..-1]", because the upper bound is size - 1.
			throw new IndexOutOfBoundsException("getServiceIdentifiers: Index value '" + index + "' not in range [0.." + (_serviceIdentifiersList.size() - 1) + "]");
		}


		return (java.lang.String) _serviceIdentifiersList.get(index);
	}


	/**
	 * Returns a new array each call. The Strings are immutable, so the copy fully detaches the
	 * result from this object.
	 */
	public java.lang.String[] getServiceIdentifiers()
	{
		int size = _serviceIdentifiersList.size();
		java.lang.String[] mArray = new java.lang.String[size];
		for (int index = 0; index < size; index++)
		{
			mArray[index] = (java.lang.String) _serviceIdentifiersList.get(index);
		}
		return mArray;
	}


	public int getServiceIdentifiersCount()
	{
		return _serviceIdentifiersList.size();
	}


	/**
	 * Any validation failure becomes false, so the reason is lost. Call validate() directly to see
	 * why.
	 */
	public boolean isValid()
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	/**
	 * The iterator reflects later changes and fails fast if the list is changed other than through
	 * its own remove().
	 */
	public java.util.Iterator iterateServiceIdentifiers()
	{
		return _serviceIdentifiersList.iterator();
	}


	public void removeAllServiceIdentifiers()
	{
		_serviceIdentifiersList.clear();
	}


	/**
	 * Uses String.equals, so only the first identifier with equal text is removed.
	 */
	public boolean removeServiceIdentifiers(java.lang.String vServiceIdentifiers)
	{
		boolean removed = _serviceIdentifiersList.remove(vServiceIdentifiers);
		return removed;
	}


	/**
	 * Removes and returns the element at the given index
	 *          
	 */
	public java.lang.String removeServiceIdentifiersAt(int index )
	{
		// There is no explicit check. An out-of-range index throws IndexOutOfBoundsException from
		// ArrayList.
		Object obj = _serviceIdentifiersList.remove(index);
		return (java.lang.String) obj;
	}


	/**
	 * Sets the value of field 'algorithm'. The field 'algorithm' has
	 * the following description: Algorithm to use for this cluster
	 *            
	 * 
	 * @param algorithm the value of field 'algorithm'.
	 */
	public void setAlgorithm(java.lang.String algorithm)
	{
		this._algorithm = algorithm;
	}


	/**
	 * Sets the value of field 'name'. The field 'name' has the
	 * following description: Name that identifies this cluster
	 *            
	 * 
	 * @param name the value of field 'name'.
	 */
	public void setName(java.lang.String name)
	{
		this._name = name;
	}


	public void setServiceIdentifiers(int index, java.lang.String vServiceIdentifiers) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _serviceIdentifiersList.size()))
		{
			throw new IndexOutOfBoundsException("setServiceIdentifiers: Index value '" + index + "' not in range [0.." + (_serviceIdentifiersList.size() - 1) + "]");
		}


		_serviceIdentifiersList.set(index, vServiceIdentifiers);
	}


	/**
	 * Set the arrays entry
	 *          
	 */
	public void setServiceIdentifiers(java.lang.String[] vServiceIdentifiersArray)
	{
		//-- init list
		_serviceIdentifiersList.clear();
		// The list is cleared before the array is read. A null array leaves no identifiers and
		// then throws NullPointerException.
		for (int i = 0; i < vServiceIdentifiersArray.length; i++) {
			_serviceIdentifiersList.add(vServiceIdentifiersArray[i]);
		}
	}


	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Validates the whole object as its runtime subclass, not only the fields declared here.
		validator.validate(this);
	}


}
