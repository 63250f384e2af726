package com.qualara.repository.schema;

/**
 * Defines an author or contributor to this item.
 */
public class Author
    extends com.qualara.repository.schema.MutableMetadata
    implements java.io.Serializable
{
	
    private static final long serialVersionUID = 1L;

    /**
     * Shared with the superclass, which receives the same JAXB object in the constructor.
     */
    private final com.qualara.repository.schema.jaxb.Author _jaxb;

    //----------------/
    //- Constructors -/
    //----------------/
    public int hashCode(){
    	return this._jaxb.hashCode();
    }

    public boolean equals(Object o){
    	// Only other Author instances can compare equal, and then by their JAXB values.
    	return o == null || !(o instanceof Author) ? false : this._jaxb.equals(((Author)o)._jaxb);
    }

	 /**
     * 
     * @return the wrapped JAXB author
     */
    protected com.qualara.repository.schema.jaxb.Author getJaxb() { 
    	return this._jaxb;
    }
    
    /**
     * Starts from an empty JAXB author so the delegate is never null.
     */
    public Author() {
    		this(new com.qualara.repository.schema.jaxb.Author());
    }

    protected Author(com.qualara.repository.schema.jaxb.Author topic) {
    	// The superclass gets the reference before the null check, so a null fails here only after
    	// super returns.
    	super(topic);
        this._jaxb = topic;
        
        if ( this._jaxb == null )
        {
            throw new IllegalArgumentException(
                "JAXB reference cannot be null when constructing " + Author.class.getName()
            );
        }
    	
    	
    }
    
  //-----------/
    //- Methods -/
    //-----------/
    /**
     * 
     * 
     * @return String
     */
    public String getValue(
    ) {
        // Reads straight from the JAXB object; no value is cached in this wrapper.
        return this._jaxb.getValue();
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param value
     */
    public void setValue(
             final String value) {
        this._jaxb.setValue( value );
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @return the unmarshaled com.qualara.repository.schema.Author
     */
    public static com.qualara.repository.schema.MetadataBase unmarshalAuthor(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returned as MetadataBase; callers cast to Author when they need its methods.
        return (com.qualara.repository.schema.MetadataBase) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.Author.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object
     * is an invalid instance according to the schema
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
