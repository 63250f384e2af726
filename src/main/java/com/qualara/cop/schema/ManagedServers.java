/*
 * Holds an ordered, growable list of ManagedServer entries and converts the whole object to and
 * from XML through Castor. Callers fill the list with the add and set methods. They read it by
 * index, as a copied array, or through an iterator or enumeration. They then call marshal to write
 * the object out, or the static unmarshal to rebuild one from a reader. validate runs a Castor
 * Validator over the object, and isValid turns a failed check into false instead of an exception.
 */
package com.qualara.cop.schema;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Container for the Managed Servers
 */
@Deprecated
public class ManagedServers implements java.io.Serializable 
{

	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/**
	 * List of managed servers
	 *          
	 */
	private java.util.List _managedServerList;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public ManagedServers() 
	{
		super();
		// The list is assigned only here, so every accessor works on this one instance; as an
		// ArrayList it accepts nulls and duplicates.
		_managedServerList = new ArrayList();
	}


	public void addManagedServer(com.qualara.cop.schema.ManagedServer vManagedServer) throws java.lang.IndexOutOfBoundsException 
	{
		_managedServerList.add(vManagedServer);
	}


	public void addManagedServer(int index, com.qualara.cop.schema.ManagedServer vManagedServer) throws java.lang.IndexOutOfBoundsException 
	{
		// Unlike the indexed get and set, this has no bounds check of its own. The list allows an
		// index equal to size, so on a list of 3 an index of 3 appends and an index of 4 throws
		// IndexOutOfBoundsException.
		_managedServerList.add(index, vManagedServer);
	}


	public java.util.Enumeration enumerateManagedServer()
	{
		return java.util.Collections.enumeration(_managedServerList);
	}


	/**
	 * Returns the value at the given index
	 *          
	 */
	public com.qualara.cop.schema.ManagedServer getManagedServer(int index) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _managedServerList.size()))
		{
			// The upper bound printed is size minus one, so an empty list reports the range
			// [0..-1].
			throw new IndexOutOfBoundsException("getManagedServer: Index value '" + index + "' not in range [0.." + (_managedServerList.size() - 1) + "]");
		}


		return (com.qualara.cop.schema.ManagedServer) _managedServerList.get(index);
	}


	public com.qualara.cop.schema.ManagedServer[] getManagedServer()
	{
		int size = _managedServerList.size();
		// A new array is made on each call, so writing into its slots leaves the list unchanged,
		// though the elements are the same ManagedServer objects.
		com.qualara.cop.schema.ManagedServer[] mArray = new com.qualara.cop.schema.ManagedServer[size];
		for (int index = 0; index < size; index++)
		{
			mArray[index] = (com.qualara.cop.schema.ManagedServer) _managedServerList.get(index);
		}
		return mArray;
	}


	public int getManagedServerCount()
	{
		return _managedServerList.size();
	}


	public boolean isValid()
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	public java.util.Iterator iterateManagedServer()
	{
		// The iterator is backed by the live list, so adding or removing through this class while
		// iterating makes the next step throw ConcurrentModificationException.
		return _managedServerList.iterator();
	}


	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, out);
	}


	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}


	public void removeAllManagedServer()
	{
		_managedServerList.clear();
	}


	public boolean removeManagedServer(com.qualara.cop.schema.ManagedServer vManagedServer)
	{
		boolean removed = _managedServerList.remove(vManagedServer);
		return removed;
	}


	/**
	 * Removes and returns the element at the given index
	 *          
	 */
	public com.qualara.cop.schema.ManagedServer removeManagedServerAt(int index )
	{
		// An int argument selects List.remove(int), not remove(Object). An index outside 0 to
		// size-1 throws IndexOutOfBoundsException from the list itself.
		Object obj = _managedServerList.remove(index);
		return (com.qualara.cop.schema.ManagedServer) obj;
	}


	public void setManagedServer(int index, com.qualara.cop.schema.ManagedServer vManagedServer) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _managedServerList.size()))
		{
			throw new IndexOutOfBoundsException("setManagedServer: Index value '" + index + "' not in range [0.." + (_managedServerList.size() - 1) + "]");
		}


		_managedServerList.set(index, vManagedServer);
	}


	/**
	 * Set the arrays entry
	 *          
	 */
	public void setManagedServer(com.qualara.cop.schema.ManagedServer[] vManagedServerArray)
	{
		//-- init list
		_managedServerList.clear();
		// The list is cleared before the array is read, so a null array throws
		// NullPointerException with the list already empty.
		for (int i = 0; i < vManagedServerArray.length; i++) {
			_managedServerList.add(vManagedServerArray[i]);
		}
	}


	public static com.qualara.cop.schema.ManagedServers unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		return (com.qualara.cop.schema.ManagedServers) Unmarshaller.unmarshal(com.qualara.cop.schema.ManagedServers.class, reader);
	}


	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}


}
