package com.qualara.repository.schema;

import java.io.Serializable;
import java.util.List;

/**
 * Defines the container for binary content and its attachments.
 */
public class BinaryContent implements Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	/**
	 * Content and attachments are held only in the wrapped JAXB object.
	 */
	private final com.qualara.repository.schema.jaxb.BinaryContent _jaxb;

	// ----------------/
	// - Constructors -/
	// ----------------/
    public int hashCode(){
    	return this._jaxb.hashCode();
    }

    public boolean equals(Object o){
    	return o == null || !(o instanceof BinaryContent) ? false : this._jaxb.equals(((BinaryContent)o)._jaxb);
    }

	public BinaryContent() {
		this(new com.qualara.repository.schema.jaxb.BinaryContent());
	}
	/**
	 * Rejects a null delegate before any attachment method can use it.
	 */
	protected BinaryContent(com.qualara.repository.schema.jaxb.BinaryContent topic) {
		super();
		this._jaxb = topic;
		
	    if ( this._jaxb == null )
	    {
	        throw new IllegalArgumentException(
	            "JAXB reference cannot be null when constructing " + BinaryContent.class.getName()
	        );
	    }
	}
	

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vAttachment
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addAttachment(
			com.qualara.repository.schema.Attachment vAttachment)
			throws java.lang.IndexOutOfBoundsException {
		// Adds the argument's own JAXB object, so the Attachment passed in stays linked to this
		// content.
		this._jaxb.getAttachment().add(vAttachment.getJaxb());
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttachment
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addAttachment(
			int index,
			com.qualara.repository.schema.Attachment vAttachment)
			throws java.lang.IndexOutOfBoundsException {
		// Index may equal the size to append; beyond that the list throws.
		this._jaxb.getAttachment().add(index, vAttachment.getJaxb());
	}

	/**
	 * Method enumerate
	 * 
	 * 
	 * @return an Enumeration over all possible elements of this collection
	 */
	public java.util.Enumeration<com.qualara.repository.schema.Attachment> enumerateAttachment() {
		// Enumerates a converted copy, so later additions are not seen.
		List<com.qualara.repository.schema.Attachment> shellList = Attachment.convertList(_jaxb.getAttachment());
		return java.util.Collections
				.<com.qualara.repository.schema.Attachment> enumeration(shellList);
	}

	/**
	 * Returns the value at the given index
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the Attachment at the given index
	 */
	public com.qualara.repository.schema.Attachment getAttachment(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		List<com.qualara.repository.schema.jaxb.Attachment> jaxbList = _jaxb.getAttachment();
		// Valid indexes run from 0 to size - 1; for an empty list the message shows "[0..-1]".
		if (index < 0 || index >= jaxbList.size()) {
			throw new IndexOutOfBoundsException("getAttachment: Index value '" + index + "' not in range [0.."
					+ (jaxbList.size() - 1) + "]");
		}

		return Convert.convert(jaxbList.get(index));
	}

	/**
	 * Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.qualara.repository.schema.Attachment[] getAttachment() {
		// The empty array gives toArray the element type; a correctly sized array is returned.
		Attachment[] array = new Attachment[0];
		return Attachment.convertList(_jaxb.getAttachment()).toArray(array);
	}

	/**
	 * Returns the size of this collection
	 * 
	 * @return the number of elements in this collection
	 */
	public int getAttachmentCount() {
		return _jaxb.getAttachment().size();
	}

	/**
	 * Returns the value of field 'choiceValue', which is the content.
	 * 
	 * @return the value of field 'ChoiceValue'.
	 */
	public java.lang.Object getChoiceValue() {
		// Returns the same byte array as getContent, typed as Object.
		return _jaxb.getContent();
	}

	/**
	 * Returns the value of field 'content'.
	 * 
	 * @return the value of field 'Content'.
	 */
	public byte[] getContent() {
		// Returns the array held by the JAXB object as it stands, so changing its bytes changes
		// the stored content.
		return this._jaxb.getContent();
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
	public java.util.Iterator<Attachment> iterateAttachment() {
		// The iterator walks a converted copy; its remove does not touch stored attachments.
		List<Attachment> shellList = Attachment.convertList(_jaxb
				.getAttachment());
		return shellList.iterator();
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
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
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void removeAllAttachment() {
		this._jaxb.getAttachment().clear();
	}

	/**
	 * 
	 * 
	 * @param vAttachment
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeAttachment(
			com.qualara.repository.schema.Attachment vAttachment) {
		// Matches by JAXB equality, removing only the first equal attachment.
		boolean removed = this._jaxb.getAttachment().remove(vAttachment.getJaxb());
		return removed;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public com.qualara.repository.schema.Attachment removeAttachmentAt(int index) {
		// Out-of-range indexes throw from the list without the custom message.
		com.qualara.repository.schema.jaxb.Attachment obj = this._jaxb.getAttachment().remove(index);
		return Convert.convert(obj);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttachment
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setAttachment(
			int index,
			com.qualara.repository.schema.Attachment vAttachment)
			throws java.lang.IndexOutOfBoundsException {
		List<com.qualara.repository.schema.jaxb.Attachment> jaxbList = _jaxb.getAttachment();
		// check bounds for index
		if (index < 0 || index >= jaxbList.size()) {
			throw new IndexOutOfBoundsException("setAttachment: Index value '" + index + "' not in range [0.."
					+ (jaxbList.size() - 1) + "]");
		}

		// Replaces only; the check above prevents appending through this method.
		jaxbList.set(index, Convert.convert(vAttachment));
	}

	/**
	 * 
	 * 
	 * @param vAttachmentArray
	 */
	public void setAttachment(
			com.qualara.repository.schema.Attachment[] vAttachmentArray) {
		//-- copy array
		List<com.qualara.repository.schema.jaxb.Attachment> jaxbList = _jaxb.getAttachment();
		// Clearing first means the old attachments are gone even if conversion of a later element
		// fails.
		jaxbList.clear();
		for (int i = 0; i < vAttachmentArray.length; i++) {
			jaxbList.add(Convert.convert(vAttachmentArray[i]));
		}
	}

	/**
	 * Sets the value of field 'content'.
	 * 
	 * @param content
	 *            the value of field 'content'.
	 */
	public void setContent(byte[] content) {
		// Stores the given array itself; later changes to it by the caller are seen here.
		this._jaxb.setContent(content);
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
	 * @return the unmarshaled com.qualara.repository.schema.BinaryContent
	 */
	public static com.qualara.repository.schema.BinaryContent unmarshalBinaryContent(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.qualara.repository.schema.BinaryContent) org.exolab.castor.xml.Unmarshaller
				.unmarshal(com.qualara.repository.schema.BinaryContent.class,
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
	protected com.qualara.repository.schema.jaxb.BinaryContent getJaxb(){
		return this._jaxb;
	}
}
