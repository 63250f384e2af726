package com.qualara.repository.schema;

import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;

/**
 * Defines a list of topics associated to the item.
 */
public class AssociatedTopicList implements Serializable {


	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	/**
	 * All list contents live in the wrapped JAXB list; this class keeps no separate copy.
	 */
	private final com.qualara.repository.schema.jaxb.AssociatedTopicList _jaxb;

	// ----------------/
	// - Constructors -/
	// ----------------/
    public int hashCode(){
    	return this._jaxb.hashCode();
    }

    public boolean equals(Object o){
    	// Equality is delegated to the JAXB list holder, so element order and contents decide it.
    	return o == null || !(o instanceof AssociatedTopicList) ? false : this._jaxb.equals(((AssociatedTopicList)o)._jaxb);
    }

	public AssociatedTopicList() {
		this(new com.qualara.repository.schema.jaxb.AssociatedTopicList());
	}
	/**
	 * The JAXB list holder may come from a parent object; changes made here are visible through
	 * that parent.
	 */
	protected AssociatedTopicList(com.qualara.repository.schema.jaxb.AssociatedTopicList topic) {
		super();
		this._jaxb = topic;
		
	    // Rejects a null delegate so that every list method below can assume it is present.
	    if ( this._jaxb == null )
	    {
	        throw new IllegalArgumentException(
	            "JAXB reference cannot be null when constructing " + AssociatedTopicList.class.getName()
	        );
	    }
	}
	

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vTopicIdentifier
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTopicIdentifier(
			com.qualara.repository.schema.Identifier vTopicIdentifier)
			throws java.lang.IndexOutOfBoundsException {
		// Stores the JAXB object of the argument itself, so later changes to that Identifier also
		// change this list; a null argument fails when getJaxb is called.
		this._jaxb.getTopicIdentifier().add(vTopicIdentifier.getJaxb());
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vTopicIdentifier
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addTopicIdentifier(
			int index,
			com.qualara.repository.schema.Identifier vTopicIdentifier)
			throws java.lang.IndexOutOfBoundsException {
		// Index may equal the current size to append; a larger or negative index throws
		// IndexOutOfBoundsException from the list.
		this._jaxb.getTopicIdentifier().add(index, vTopicIdentifier.getJaxb());
	}

	/**
	 * Method enumerate
	 * 
	 * 
	 * @return an Enumeration over all possible elements of this collection
	 */
	public java.util.Enumeration<Identifier> enumerateTopicIdentifier() {
		// The enumeration runs over a converted snapshot, so adding or removing topics afterwards
		// does not affect it.
		List<Identifier> shellList = Identifier
				.convertIdentifierList(_jaxb.getTopicIdentifier());
		return java.util.Collections
				.<Identifier> enumeration(shellList);
	}

	/**
	 * Returns the value at the given index
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the TopicIdentifier at the given index
	 */
	public com.qualara.repository.schema.Identifier getTopicIdentifier(int index)
			throws java.lang.IndexOutOfBoundsException {
		// The explicit check gives a message naming the method and the valid range, e.g. index 3
		// on a list of 2 reports "[0..1]".
		List<com.qualara.repository.schema.jaxb.Identifier> jaxbList = _jaxb.getTopicIdentifier();
		// check bounds for index
		if (index < 0 || index >= jaxbList.size()) {
			throw new IndexOutOfBoundsException("getTopicIdentifier: Index value '" + index
				+ "' not in range [0.." + (jaxbList.size()-1) + "]");
		}

		// A new wrapper is built on each call, so repeated calls may return distinct objects that
		// are still equal.
		return Convert.convert(jaxbList.get(index));
	}

	/**
	 * Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.qualara.repository.schema.Identifier[] getTopicIdentifier() {
		// The zero-length array only carries the element type; toArray allocates an array of the
		// right size.
		Identifier[] array = new Identifier[0];
		return Identifier.convertIdentifierList(_jaxb
				.getTopicIdentifier()).toArray(array);
	}

	/**
	 * Returns the size of this collection
	 * 
	 * @return the number of elements in this collection
	 */
	public int getTopicIdentifierCount() {
		// Counts the JAXB list directly, with no conversion.
		return _jaxb.getTopicIdentifier().size();
	}

	/**
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterate
	 * 
	 * 
	 * @return an Iterator over all possible elements in this collection
	 */
	public java.util.Iterator<Identifier> iterateTopicIdentifier() {
		// Removing through this iterator only changes the converted copy, not the stored topics.
		List<Identifier> shellList = Identifier
				.convertIdentifierList(_jaxb.getTopicIdentifier());
		return shellList.iterator();
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void marshal(Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 */
	public void marshal(ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void removeAllTopicIdentifier() {
		this._jaxb.getTopicIdentifier().clear();
	}

	/**
	 * 
	 * 
	 * @param vTopicIdentifier
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeTopicIdentifier(
			com.qualara.repository.schema.Identifier vTopicIdentifier) {
		// Removal matches by the equals of the JAXB objects, so an equal but distinct Identifier
		// also removes an entry; only the first match goes.
		boolean removed = this._jaxb.getTopicIdentifier().remove(vTopicIdentifier.getJaxb());
		return removed;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public com.qualara.repository.schema.Identifier removeTopicIdentifierAt(int index) {
		// An index out of range throws from the underlying list, without the custom message used
		// by the getters.
		com.qualara.repository.schema.jaxb.Identifier obj = this._jaxb.getTopicIdentifier().remove(index);
		return Convert.convert(obj);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vTopicIdentifier
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setTopicIdentifier(
			int index,
			com.qualara.repository.schema.Identifier vTopicIdentifier)
			throws java.lang.IndexOutOfBoundsException {
		List<com.qualara.repository.schema.jaxb.Identifier> jaxbList = _jaxb.getTopicIdentifier();
		// check bounds for index
		if (index < 0 || index >= jaxbList.size()) {
			throw new IndexOutOfBoundsException(
				"setTopicIdentifier: Index value '" + index + "' not in range [0.."
						+ (jaxbList.size() - 1) + "]");
		}

		// The range is checked first, so this method can only replace an entry, never append one.
		jaxbList.set(index, Convert.convert(vTopicIdentifier));
	}

	/**
	 * 
	 * 
	 * @param vTopicIdentifierArray
	 */
	public void setTopicIdentifier(
			com.qualara.repository.schema.Identifier[] vTopicIdentifierArray) {
		// The list is cleared before copying, so a null array leaves it empty when the length read
		// throws.
		List<com.qualara.repository.schema.jaxb.Identifier> jaxbList = _jaxb.getTopicIdentifier();
		// -- copy array
		jaxbList.clear();

		// Elements are converted one by one; a failure part-way leaves only the earlier elements
		// in the list.
		for (int i = 0; i < vTopicIdentifierArray.length; i++) {
			jaxbList.add(Convert.convert(vTopicIdentifierArray[i]));
		}
	}

	/**
	 * 
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @return the unmarshaled
	 *         com.qualara.repository.schema.AssociatedTopicList
	 */
	public static com.qualara.repository.schema.AssociatedTopicList unmarshalAssociatedTopicList(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.qualara.repository.schema.AssociatedTopicList) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.qualara.repository.schema.AssociatedTopicList.class,
						reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
	protected com.qualara.repository.schema.jaxb.AssociatedTopicList getJaxb(){
		return this._jaxb;
	}
	/**
	 * Builds one wrapper per JAXB entry in the same order; the returned list is independent of the
	 * input list.
	 */
	protected static List<AssociatedTopicList> convertList(List<com.qualara.repository.schema.jaxb.AssociatedTopicList> jaxbList){

		List<AssociatedTopicList> shellList = new ArrayList<AssociatedTopicList>(jaxbList.size());
		for ( com.qualara.repository.schema.jaxb.AssociatedTopicList jaxEntry : jaxbList ){
			shellList.add( Convert.convert(jaxEntry));
		}
		return shellList;
	}
}
