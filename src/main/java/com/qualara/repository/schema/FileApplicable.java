package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Wrapper around a JAXB FileApplicable; all state lives in that object, and equality and hashing
 * defer to it.
 */
public class FileApplicable implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    private final com.qualara.repository.schema.jaxb.FileApplicable _jaxb;

	protected com.qualara.repository.schema.jaxb.FileApplicable getJaxb() {
		return _jaxb;
	}
	
	/**
	 * @see Object#hashCode()
	 */
    @Override
	public int hashCode() {
		// The hash tracks the mutable JAXB list, so it changes as MIME types are added or removed.
		return _jaxb.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if ((o != null) && (o instanceof FileApplicable)) {
			return _jaxb.equals(((FileApplicable) o)._jaxb);
		}
		return false;
	}

      //----------------/
     //- Constructors -/
    //----------------/
    public FileApplicable() {
        this(new com.qualara.repository.schema.jaxb.FileApplicable());
    }

    protected FileApplicable(final com.qualara.repository.schema.jaxb.FileApplicable jaxb) {
    	// There is no schema superclass, so this class holds the JAXB object alone.
    	super();
    	_jaxb = jaxb;
    	if (_jaxb == null) {
    		throw new IllegalArgumentException(new StringBuilder()
    			.append("JAXB reference cannot be null when constructing ")
    			.append(FileApplicable.class.getName()).toString());
    	}
    }

    /**
     * 
     * 
     * @param vMIMEType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMIMEType(final java.lang.String vMIMEType)
    throws java.lang.IndexOutOfBoundsException {
        // Strings are stored directly with no conversion; duplicates and null are accepted if the
        // JAXB list allows them.
        _jaxb.getMIMEType().add(vMIMEType);
    }

    /**
     * 
     * 
     * @param index
     * @param vMIMEType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMIMEType(
            final int index,
            final java.lang.String vMIMEType)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to size inclusive; size appends at the end.
        _jaxb.getMIMEType().add(index, vMIMEType);
    }

    /**
     * Method enumerateMIMEType
     * 
     * 
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<java.lang.String> enumerateMIMEType(
    ) {
        // The enumeration is backed by the live list, so changing the list while enumerating may
        // fail.
        java.util.List<java.lang.String> shellList = _jaxb.getMIMEType();
        return java.util.Collections.enumeration(shellList);
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getMIMEType(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        java.util.List<java.lang.String> jaxbList = _jaxb.getMIMEType();
        // An empty list gives the message range "[0..-1]", so any index is rejected.
        if ((index < 0) || (index >= jaxbList.size())) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder("getMIMEType: Index value '")
                    .append(index).append("' not in range [0..")
                    .append(jaxbList.size() - 1).append("]").toString());
        }

        return jaxbList.get(index);
    }

    /**
     * Method getMIMEType
     * 
     * 
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getMIMEType(
    ) {
        java.lang.String[] array = new java.lang.String[0];
        // This returns a copy, so changing the array does not change the stored list.
        return _jaxb.getMIMEType().toArray(array);
    }

    /**
     * Method getMIMETypeCount
     * 
     * 
     * 
     * @return the size of this collection
     */
    public int getMIMETypeCount(
    ) {
        // Reads the live list size.
        return _jaxb.getMIMEType().size();
    }

    /**
     * Checks whether this object validates against the schema.
     * 
     * @return true if validation succeeds.
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateMIMEType
     * 
     * 
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<java.lang.String> iterateMIMEType(
    ) {
        // Unlike File, this iterator is backed by the live JAXB list, so its remove() changes the
        // stored MIME types.
        java.util.List<java.lang.String> shellList = _jaxb.getMIMEType();
        return shellList.iterator();
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * This empties the live MIME type list.
     */
    public void removeAllMIMEType(
    ) {
        _jaxb.getMIMEType().clear();
    }

    /**
     * Method removeMIMEType
     * 
     * 
     * 
     * @param vMIMEType
     * @return true if the object was removed from the collection.
     */
    public boolean removeMIMEType(
            final java.lang.String vMIMEType)
    {
        // This removes only the first entry equal to the argument; later duplicates stay.
        boolean removed = _jaxb.getMIMEType().remove(vMIMEType);
        return removed;
    }

    /**
     * Method removeMIMETypeAt
     * 
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeMIMETypeAt(
            final int index
    ) {
        // There is no range check here, so a bad index throws the list's own exception.
        java.lang.String obj = _jaxb.getMIMEType().remove(index);
        return obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vMIMEType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMIMEType(
            final int index,
            final java.lang.String vMIMEType)
    throws java.lang.IndexOutOfBoundsException {
        java.util.List<java.lang.String> jaxbList = _jaxb.getMIMEType();
        // Replaces an existing entry only; index == size is rejected here, unlike addMIMEType.
        if ((index < 0) || (index >= jaxbList.size())) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder("setMIMEType: Index value '")
                    .append(index).append("' not in range [0..")
                    .append(jaxbList.size() - 1).append("]").toString());
        }
        jaxbList.set(index, vMIMEType);
    }

    /**
     * 
     * 
     * @param vMIMETypeArray
     */
    public void setMIMEType(
            final java.lang.String[] vMIMETypeArray) {
        java.util.List<java.lang.String> jaxbList = _jaxb.getMIMEType();
        // The old entries are cleared before the copy, so a null array throws after the list is
        // already empty.
        jaxbList.clear();
        for (int i = 0; i < vMIMETypeArray.length;i++){
            jaxbList.add(vMIMETypeArray[i]);
        }
    }

    /**
     * Method unmarshalFileApplicable
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object FileApplicable
     */
    public static com.qualara.repository.schema.FileApplicable unmarshalFileApplicable(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the instance from the XML held by the reader.
        return (com.qualara.repository.schema.FileApplicable) Unmarshaller.unmarshal(com.qualara.repository.schema.FileApplicable.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call keeps validations independent of one another.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
