package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>Controlled repository resource backed by the JAXB File
 * representation, with generic meta-data associated with it.
 * </p>
 */
public class File extends com.qualara.repository.schema.ControlledResource
    implements java.io.Serializable
{

    private static final long serialVersionUID = 1L;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    private final com.qualara.repository.schema.jaxb.File _jaxb;

	@Override
	protected com.qualara.repository.schema.jaxb.File getJaxb() {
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
		if ((o != null) && (o instanceof File)) {
			return _jaxb.equals(((File) o)._jaxb);
		}
		return false;
	}

      //----------------/
     //- Constructors -/
    //----------------/
    public File() {
        // Each default instance wraps its own new JAXB File, so separate instances never share
        // state.
        this(new com.qualara.repository.schema.jaxb.File());
    }

    protected File(final com.qualara.repository.schema.jaxb.File jaxb) {
    	// The superclass receives the same JAXB object, so fields inherited from
    	// ControlledResource live in that one shared object.
    	super(jaxb);
    	_jaxb = jaxb;
    	if (_jaxb == null) {
    		throw new IllegalArgumentException(new StringBuilder()
    			.append("JAXB reference cannot be null when constructing ")
    			.append(File.class.getName()).toString());
    	}
    }

    /**
     * 
     * 
     * @param vGenericMetadata
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGenericMetadata(
            final com.qualara.repository.schema.GenericMetadata vGenericMetadata)
    throws java.lang.IndexOutOfBoundsException {
        // Only the JAXB peer is stored, not the wrapper; a null argument throws
        // NullPointerException before anything is added.
        _jaxb.getGenericMetadata().add(vGenericMetadata.getJaxb());
    }

    /**
     * 
     * 
     * @param index
     * @param vGenericMetadata
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGenericMetadata(
            final int index,
            final com.qualara.repository.schema.GenericMetadata vGenericMetadata)
    throws java.lang.IndexOutOfBoundsException {
        // An index outside 0 to size throws IndexOutOfBoundsException from the JAXB list; index ==
        // size appends.
        _jaxb.getGenericMetadata().add(index, vGenericMetadata.getJaxb());
    }

    /**
     * Method enumerateGenericMetadata
     * 
     * 
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<com.qualara.repository.schema.GenericMetadata> enumerateGenericMetadata(
    ) {
        // The enumeration runs over freshly converted wrappers, so removing through it does not
        // touch the stored list.
        java.util.List<com.qualara.repository.schema.GenericMetadata> shellList = com.qualara.repository.schema.GenericMetadata.convertGenericMetadataList(_jaxb.getGenericMetadata());
        return java.util.Collections.enumeration(shellList);
    }

    /**
     * Returns the value of field 'AssociatedKeywordList'.
     * 
     * @return the value of field 'AssociatedKeywordList'.
     */
    public com.qualara.repository.schema.AssociatedKeywordList getAssociatedKeywordList(
    ) {
        // Each getter converts on every call, so the object returned need not be identical from
        // one call to the next.
        return Convert.convert(_jaxb.getAssociatedKeywordList());
    }

    /**
     * Returns the value of field 'AssociatedTopicList'.
     * 
     * @return the value of field 'AssociatedTopicList'.
     */
    public com.qualara.repository.schema.AssociatedTopicList getAssociatedTopicList(
    ) {
        return Convert.convert(_jaxb.getAssociatedTopicList());
    }

    /**
     * Returns the value of field 'Author'.
     * 
     * @return the value of field 'Author'.
     */
    public com.qualara.repository.schema.Author getAuthor(
    ) {
        return Convert.convert(_jaxb.getAuthor());
    }

    /**
     * Returns the value of field 'BinaryContent'.
     * 
     * @return the value of field 'BinaryContent'.
     */
    public com.qualara.repository.schema.BinaryContent getBinaryContent(
    ) {
        return Convert.convert(_jaxb.getBinaryContent());
    }

    /**
     * Returns the value of field 'ContentLanguage'.
     * 
     * @return the value of field 'ContentLanguage'.
     */
    public com.qualara.repository.schema.ContentLanguage getContentLanguage(
    ) {
        return Convert.convert(_jaxb.getContentLanguage());
    }

    /**
     * Returns the value of field 'ContentSize'.
     * 
     * @return the value of field 'ContentSize'.
     */
    public com.qualara.repository.schema.ContentSize getContentSize(
    ) {
        return Convert.convert(_jaxb.getContentSize());
    }

    /**
     * Returns the value of field 'ExpirationDate'.
     * 
     * @return the value of field 'ExpirationDate'.
     */
    public com.qualara.repository.schema.ExpirationDate getExpirationDate(
    ) {
        return Convert.convert(_jaxb.getExpirationDate());
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the GenericMetadata at the given index
     */
    public com.qualara.repository.schema.GenericMetadata getGenericMetadata(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        java.util.List<com.qualara.repository.schema.jaxb.GenericMetadata> jaxbList = _jaxb.getGenericMetadata();
        // The range check comes first so the error names this method; on an empty list the message
        // reads "[0..-1]".
        if ((index < 0) || (index >= jaxbList.size())) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder("getGenericMetadata: Index value '")
                    .append(index).append("' not in range [0..")
                    .append(jaxbList.size() - 1).append("]").toString());
        }
        return Convert.convert(jaxbList.get(index));
    }

    /**
     * Method getGenericMetadata
     * 
     * 
     * 
     * @return this collection as an Array
     */
    public com.qualara.repository.schema.GenericMetadata[] getGenericMetadata(
    ) {
        // A zero-length array is passed to toArray only for its element type; the list allocates a
        // correctly sized result.
        com.qualara.repository.schema.GenericMetadata[] array = new com.qualara.repository.schema.GenericMetadata[0];
        java.util.List<com.qualara.repository.schema.GenericMetadata> shellList = com.qualara.repository.schema.GenericMetadata.convertGenericMetadataList(_jaxb.getGenericMetadata());
        return shellList.toArray(array);
    }

    /**
     * Method getGenericMetadataCount
     * 
     * 
     * 
     * @return the size of this collection
     */
    public int getGenericMetadataCount(
    ) {
        // The count reads the live JAXB list, so it reflects adds and removes made through any
        // method here.
        return _jaxb.getGenericMetadata().size();
    }

    /**
     * Returns the value of field 'MimeType'.
     * 
     * @return the value of field 'MimeType'.
     */
    public com.qualara.repository.schema.MimeType getMimeType(
    ) {
        return Convert.convert(_jaxb.getMimeType());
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
     * Method iterateGenericMetadata
     * 
     * 
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<com.qualara.repository.schema.GenericMetadata> iterateGenericMetadata(
    ) {
        java.util.List<com.qualara.repository.schema.GenericMetadata> shellList = com.qualara.repository.schema.GenericMetadata.convertGenericMetadataList(_jaxb.getGenericMetadata());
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
    @Override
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
    @Override
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllGenericMetadata(
    ) {
        // Clearing the live JAXB list removes all GenericMetadata from the File itself.
        _jaxb.getGenericMetadata().clear();
    }

    /**
     * 
     * 
     * @param vGenericMetadata
     * @return true if the object was removed from the collection.
     */
    public boolean removeGenericMetadata(
            final com.qualara.repository.schema.GenericMetadata vGenericMetadata)
    {
        // Removal relies on equals of the JAXB peer, so it removes the first equal entry, not
        // necessarily the identical one.
        return _jaxb.getGenericMetadata().remove(vGenericMetadata.getJaxb());
    }

    /**
     * Method removeGenericMetadataAt
     * 
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.GenericMetadata removeGenericMetadataAt(
            final int index
    ) {
        // Unlike the indexed getter there is no range check here, so a bad index throws the list's
        // own IndexOutOfBoundsException.
        return Convert.convert(
        		(com.qualara.repository.schema.jaxb.GenericMetadata) _jaxb.getGenericMetadata().remove(index));
    }

    /**
     * Sets the value of field 'AssociatedKeywordList'.
     * 
     * @param associatedKeywordList the value of field
     * 'AssociatedKeywordList'.
     */
    public void setAssociatedKeywordList(
            final com.qualara.repository.schema.AssociatedKeywordList associatedKeywordList) {
        _jaxb.setAssociatedKeywordList(Convert.convert(associatedKeywordList));
        
    }

    /**
     * Sets the value of field 'AssociatedTopicList'.
     * 
     * @param associatedTopicList the value of field
     * 'AssociatedTopicList'.
     */
    public void setAssociatedTopicList(
            final com.qualara.repository.schema.AssociatedTopicList associatedTopicList) {
        _jaxb.setAssociatedTopicList(Convert.convert(associatedTopicList));
    }

    /**
     * Sets the value of field 'Author'.
     * 
     * @param author the value of field 'Author'.
     */
    public void setAuthor(
            final com.qualara.repository.schema.Author author) {
        _jaxb.setAuthor(Convert.convert(author));
        
    }

    /**
     * Sets the value of field 'BinaryContent'.
     * 
     * @param binaryContent the value of field 'BinaryContent'.
     */
    public void setBinaryContent(
            final com.qualara.repository.schema.BinaryContent binaryContent) {
        _jaxb.setBinaryContent(Convert.convert(binaryContent));
    }

    /**
     * Sets the value of field 'ContentLanguage'.
     * 
     * @param contentLanguage the value of field 'ContentLanguage'.
     */
    public void setContentLanguage(
            final com.qualara.repository.schema.ContentLanguage contentLanguage) {
        _jaxb.setContentLanguage(Convert.convert(contentLanguage));
        
    }

    /**
     * Sets the value of field 'ContentSize'.
     * 
     * @param contentSize the value of field 'ContentSize'.
     */
    public void setContentSize(
            final com.qualara.repository.schema.ContentSize contentSize) {
        _jaxb.setContentSize(Convert.convert(contentSize));
        
    }

    /**
     * Sets the value of field 'ExpirationDate'.
     * 
     * @param expirationDate the value of field 'ExpirationDate'.
     */
    public void setExpirationDate(
            final com.qualara.repository.schema.ExpirationDate expirationDate) {
        _jaxb.setExpirationDate(Convert.convert(expirationDate));
    }

    /**
     * 
     * 
     * @param index
     * @param vGenericMetadata
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setGenericMetadata(
            final int index,
            final com.qualara.repository.schema.GenericMetadata vGenericMetadata)
    throws java.lang.IndexOutOfBoundsException {
        java.util.List<com.qualara.repository.schema.jaxb.GenericMetadata> jaxbList = _jaxb.getGenericMetadata();
        // Set only replaces an existing entry; to append, use addGenericMetadata. For example,
        // with 3 entries only 0, 1 and 2 are valid.
        if ((index < 0) || (index >= jaxbList.size())) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder("setGenericMetadata: Index value '")
                    .append(index).append("' not in range [0..")
                    .append(jaxbList.size() - 1).append("]").toString());
        }
        jaxbList.set(index, Convert.convert(vGenericMetadata));
    }

    /**
     * 
     * 
     * @param vGenericMetadataArray
     */
    public void setGenericMetadata(
            final com.qualara.repository.schema.GenericMetadata[] vGenericMetadataArray) {
        java.util.List<com.qualara.repository.schema.jaxb.GenericMetadata> jaxbList = _jaxb.getGenericMetadata();
        // The list is cleared before copying, so a null array throws after the old entries are
        // already gone; an empty array leaves the list empty.
        jaxbList.clear();
        for (int i = 0; i < vGenericMetadataArray.length;i++){
            jaxbList.add(Convert.convert(vGenericMetadataArray[i]));
        }
    }

    /**
     * Sets the value of field 'MimeType'.
     * 
     * @param mimeType the value of field 'MimeType'.
     */
    public void setMimeType(
            final com.qualara.repository.schema.MimeType mimeType) {
        _jaxb.setMimeType(Convert.convert(mimeType));
    }

    /**
     * Method unmarshalFile
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object Resource
     */
    public static com.qualara.repository.schema.Resource unmarshalFile(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a File; the declared return type widens it to Resource.
        return (com.qualara.repository.schema.Resource) Unmarshaller.unmarshal(com.qualara.repository.schema.File.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
