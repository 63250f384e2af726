package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>Expiration date metadata: a date/time value plus a flag
 * stating whether the date has passed.
 * </p>
 */
public class ExpirationDate extends com.qualara.repository.schema.MutableMetadata
implements java.io.Serializable
{

    private static final long serialVersionUID = 1L;
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    private final com.qualara.repository.schema.jaxb.ExpirationDate _jaxb;
    
    @Override
    protected com.qualara.repository.schema.jaxb.ExpirationDate getJaxb() {
    	return _jaxb;
    }
    
    /**
	 * Returns {@link Object#hashCode()} of the underlying JAXB representation.
	 *
	 * @see Object#hashCode()
	 */
    @Override
	public int hashCode() {
		// The hash follows the wrapped JAXB object, so it changes whenever a setter changes that
		// object; avoid mutating instances held in hash-based collections.
		return _jaxb.hashCode();
	}

    /**
	 * Determines if the argument object is of the same type and its
	 * value is the same as this object's value.
	 *
	 * @return <code>false</code> if the argument is <code>null</code>
	 * or is not of the same type, otherwise whether the underlying
	 * JAXB objects are equal
	 */
	@Override
	public boolean equals(Object o) {
		// The instanceof test already rejects null, so the explicit null check adds nothing;
		// subclasses compare equal when their wrapped JAXB objects are equal.
		if ((o != null) && (o instanceof ExpirationDate)) {
			return _jaxb.equals(((ExpirationDate) o)._jaxb);
		}
		return false;
	}
      //----------------/
     //- Constructors -/
    //----------------/
    public ExpirationDate() {
        this(new com.qualara.repository.schema.jaxb.ExpirationDate());
    }

    protected ExpirationDate(final com.qualara.repository.schema.jaxb.ExpirationDate jaxb) {
    	// The superclass receives the same JAXB object, so both layers read and write one shared
    	// state rather than copies.
    	super(jaxb);
    	_jaxb = jaxb;
    	// The null check comes after super(jaxb) because Java requires the super call first; a
    	// null argument is therefore already passed to the superclass before this exception is
    	// raised.
    	if (_jaxb == null) {
    		throw new IllegalArgumentException(new StringBuilder()
    			.append("JAXB reference cannot be null when constructing ")
    			.append(ExpirationDate.class.getName()).toString());
    	}
    }

    public void deleteIsExpired(
    ) {
        // Clearing IsExpired stores null in the JAXB object, yet hasIsExpired still reports true
        // afterwards.
        _jaxb.setIsExpired(null);
    }

    /**
     * 
     * 
     * @return the value of field 'IsExpired'.
     */
	public boolean getIsExpired(
    ) {
        // This unboxes the JAXB value, so calling it after deleteIsExpired may fail if the JAXB
        // getter returns a null Boolean.
        return _jaxb.isIsExpired();
    }

    /**
     * 
     * 
     * @return the value of field 'Value'.
     */
	public java.util.Date getValue(
    ) {
        // Dates are stored in the JAXB form and converted on every read, so each call may return a
        // different Date instance.
        return DateUtil.convertDate(_jaxb.getValue());
    }

    /**
     * Method hasIsExpired
     * 
     * 
     * 
     * @return always true
     */
	public boolean hasIsExpired(
    ) {
        // This always returns true, whether or not IsExpired was ever set or deleted, so it cannot
        // tell a caller that the field is unset.
        return true;
    }

    /**
     * Method isIsExpired
     * 
     * 
     * 
     * @return the value of field 'IsExpired'.
     */
	public boolean isIsExpired(
    ) {
        return _jaxb.isIsExpired();
    }

    /**
     * Checks whether this object validates against the schema.
     * 
     * @return true if validation succeeds.
     */
    @Override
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
    @Override
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'IsExpired'.
     * 
     * @param isExpired the value of field 'IsExpired'.
     */
	public void setIsExpired(
            final boolean isExpired) {
        _jaxb.setIsExpired(isExpired);
        
    }

    /**
     * Sets the value of field 'Value'.
     * 
     * @param value the value of field 'Value'.
     */
	public void setValue(
            final java.util.Date value) {
        // The Date is converted before storing; later changes to the caller's Date object do not
        // reach the stored value through this path.
        _jaxb.setValue(DateUtil.convertDate(value));
    }

    /**
     * Method unmarshalExpirationDate
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object MetadataBase
     */
    public static com.qualara.repository.schema.MetadataBase unmarshalExpirationDate(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.qualara.repository.schema.MetadataBase) Unmarshaller.unmarshal(com.qualara.repository.schema.ExpirationDate.class, reader);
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
