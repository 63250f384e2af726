package com.qualara.repository.schema;

import java.io.Reader;
import java.io.Writer;

import org.xml.sax.ContentHandler;

/**
 * Wraps a JAXB AssociatedTopic and delegates all state to it, so the wrapper holds no data of its
 * own.
 */
public class AssociatedTopic
    extends com.qualara.repository.schema.Identifier
    implements java.io.Serializable
{
    

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * The same JAXB object is also passed to the superclass, so changes through either view are
     * shared.
     */
    private final com.qualara.repository.schema.jaxb.AssociatedTopic _jaxb;

   
    //------------------/
    //- Getter/Setters -/
    //------------------/
    
    public int hashCode(){
    	// Hash and equality follow the wrapped JAXB object, so two wrappers around equal JAXB
    	// values are interchangeable as map keys.
    	return this._jaxb.hashCode();
    }

    public boolean equals(Object o){
    	// Null or any other type compares unequal; subclasses of AssociatedTopic still compare by
    	// their wrapped JAXB object.
    	return o == null || !(o instanceof AssociatedTopic) ? false : this._jaxb.equals(((AssociatedTopic)o)._jaxb);
    }
    
    

    /**
     * 
     * @return jaxbAssociatedTopic
     */
    protected com.qualara.repository.schema.jaxb.AssociatedTopic getJaxb() { 
    	return this._jaxb;
    }
    
    /**
     * Starts from an empty JAXB object, so a new instance never has a null delegate.
     */
    public AssociatedTopic() {
    		this(new com.qualara.repository.schema.jaxb.AssociatedTopic());
    }

    protected AssociatedTopic(com.qualara.repository.schema.jaxb.AssociatedTopic topic) {
    	// The superclass receives the reference before the null check runs, so it must tolerate a
    	// null argument until the exception below is thrown.
    	super(topic);
        this._jaxb = topic;
        
        // A null delegate would make every accessor, hashCode and equals fail later, so
        // construction is rejected here.
        if ( this._jaxb == null )
        {
            throw new IllegalArgumentException(
                "JAXB reference cannot be null when constructing " + AssociatedTopic.class.getName()
            );
        }
    	
    	
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Any validation failure is reported as false rather than thrown; the reason for the
        // failure is lost.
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
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(Writer out) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * @param handler
     * @throws java.io.IOException - if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException - if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException - if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException - if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException - if this object is an invalid instance according to the schema
     * @return the unmarshaled com.qualara.repository.schema.AssociatedTopic
     */
    public static com.qualara.repository.schema.MetadataBase unmarshalAssociatedTopic(Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is typed as MetadataBase, so callers must cast it back to AssociatedTopic
        // themselves.
        return (com.qualara.repository.schema.MetadataBase) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.AssociatedTopic.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object
     * is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
