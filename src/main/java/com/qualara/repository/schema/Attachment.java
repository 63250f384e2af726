package com.qualara.repository.schema;

import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;

/**
 * Defines a single content attachment to a BinaryContent field.
 * BinaryContent vector fields can contain multiple attachments.
 */
public class Attachment implements Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	/**
	 * All attachment fields are kept in the wrapped JAXB object.
	 */
	private final com.qualara.repository.schema.jaxb.Attachment _jaxb;

	// ----------------/
	// - Constructors -/
	// ----------------/
    public int hashCode(){
    	return this._jaxb.hashCode();
    }

    public boolean equals(Object o){
    	return o == null || !(o instanceof Attachment) ? false : this._jaxb.equals(((Attachment)o)._jaxb);
    }

	public Attachment() {
		this(new com.qualara.repository.schema.jaxb.Attachment());
	}
	/**
	 * Rejects a null delegate so getters, hashCode and equals never see one.
	 */
	protected Attachment(com.qualara.repository.schema.jaxb.Attachment topic) {
		super();
		this._jaxb = topic;
		
	    if ( this._jaxb == null )
	    {
	        throw new IllegalArgumentException(
	            "JAXB reference cannot be null when constructing " + Attachment.class.getName()
	        );
	    }
	}
	

	// -----------/
	// - Methods -/
	// -----------/

	public void deleteLength() {
		// Clears the length by setting it to null in the JAXB object.
		this._jaxb.setLength(null);
	}

	/**
	 * 
	 * 
	 * @return String
	 */
	public String getHref() {
		return this._jaxb.getHref();
	}

	/**
	 * 
	 * 
	 * @return long
	 */
	public long getLength() {
		// The JAXB length is returned as a primitive long, so an unset length must be unboxed
		// here.
		return this._jaxb.getLength();
	}

	/**
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasLength() {
		// a length is always reported as present
		return true;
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
	 *             if object is null or if any SAXException is thrown during marshaling
	 */
	public void marshal(ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * 
	 * 
	 * @param href
	 */
	public void setHref(String href) {
		this._jaxb.setHref(href);
	}

	/**
	 * 
	 * 
	 * @param length
	 */
	public void setLength(long length) {
		// The long is boxed when stored in the JAXB object.
		this._jaxb.setLength(length);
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
	 * @return the unmarshaled com.qualara.repository.schema.Attachment
	 */
	public static com.qualara.repository.schema.Attachment unmarshalAttachment(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.qualara.repository.schema.Attachment) org.exolab.castor.xml.Unmarshaller
				.unmarshal(com.qualara.repository.schema.Attachment.class, reader);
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
	protected com.qualara.repository.schema.jaxb.Attachment getJaxb(){
		return this._jaxb;
	}
	/**
	 * Converts each JAXB attachment in order into a new list; later changes to either list do not
	 * affect the other.
	 */
	protected static List<Attachment> convertList(List<com.qualara.repository.schema.jaxb.Attachment> jaxbList){

		List<Attachment> shellList = new ArrayList<Attachment>(jaxbList.size());
		for ( com.qualara.repository.schema.jaxb.Attachment jaxEntry : jaxbList ){
			shellList.add( Convert.convert(jaxEntry));
		}
		return shellList;
	}
}
