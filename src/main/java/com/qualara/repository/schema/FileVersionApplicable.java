package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>Version applicability for files, holding a list of MIME
 * types. This class extends com.qualara.repository.schema.VersionApplicable
 * </p>
 */
public class FileVersionApplicable extends com.qualara.repository.schema.VersionApplicable
implements java.io.Serializable
{


	/**
	 * Serialization stores the JAXB object, so it must be serializable too.
	 */
	private static final long serialVersionUID = 1L;
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    private final com.qualara.repository.schema.jaxb.FileVersionApplicable _jaxb;

	@Override
	protected com.qualara.repository.schema.jaxb.FileVersionApplicable getJaxb() {
		return _jaxb;
	}

	/**
	 * @see Object#hashCode()
	 */
    @Override
	public int hashCode() {
		return _jaxb.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if ((o != null) && (o instanceof FileVersionApplicable)) {
			return _jaxb.equals(((FileVersionApplicable) o)._jaxb);
		}
		return false;
	}

      //----------------/
     //- Constructors -/
    //----------------/
    public FileVersionApplicable() {
        this(new com.qualara.repository.schema.jaxb.FileVersionApplicable());
    }

    protected FileVersionApplicable(final com.qualara.repository.schema.jaxb.FileVersionApplicable jaxb) {
    	// The superclass receives the same JAXB object, so VersionApplicable state is shared with
    	// this object.
    	super(jaxb);
    	_jaxb = jaxb;
    	if (_jaxb == null) {
    		throw new IllegalArgumentException(new StringBuilder()
    			.append("JAXB reference cannot be null when constructing ")
    			.append(FileVersionApplicable.class.getName()).toString());
    	}
    }

    /**
     * 
     * 
     * @param vMIMEType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMIMEType(
            final java.lang.String vMIMEType)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the live JAXB list.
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
        // The enumeration sees the live list; avoid modifying the list while it is being read.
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
        // The range check runs before get so the error message names this method.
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
        // The result is an independent array copy.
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
        // Counts the live list.
        return _jaxb.getMIMEType().size();
    }

    /**
     * Checks whether this object validates against the schema.
     * 
     * @return true if validation succeeds.
     */
    @Override
	public boolean isValid(
    )
    {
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
        // This iterator is backed by the live list, so its remove() changes the stored MIME types.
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
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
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
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllMIMEType(
    ) {
        // This removes every MIME type from the shared JAXB object.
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
        // Only the first equal entry is removed.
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
        // There is no range check here, so the list's own exception propagates.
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
        // For example, with 2 entries only 0 and 1 are accepted.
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
        // Clearing first means a null array leaves the list empty before the exception is thrown.
        jaxbList.clear();
        for (int i = 0; i < vMIMETypeArray.length;i++){
            jaxbList.add(vMIMETypeArray[i]);
        }
    }

    /**
     * Method unmarshalFileVersionApplicable
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object VersionApplicable
     */
    public static com.qualara.repository.schema.VersionApplicable unmarshalFileVersionApplicable(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a FileVersionApplicable; the return type widens it to VersionApplicable.
        return (com.qualara.repository.schema.VersionApplicable) Unmarshaller.unmarshal(com.qualara.repository.schema.FileVersionApplicable.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Each call validates with a new Validator instance.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
