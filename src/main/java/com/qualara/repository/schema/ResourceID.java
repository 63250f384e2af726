/*
 * Wraps a JAXB ResourceID object and keeps its state there, while XML marshalling, unmarshalling
 * and validation go through Castor. The constructor gives the same JAXB object to the Identifier
 * superclass and also keeps a typed reference, so getJaxb can return the narrower type. equals and
 * hashCode defer to the wrapped JAXB object, so two wrappers around equal JAXB values compare
 * equal.
 */
package com.qualara.repository.schema;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class ResourceID
extends com.qualara.repository.schema.Identifier
implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Same reference that was passed to super; after construction succeeds it is never null.
     */
    private final com.qualara.repository.schema.jaxb.ResourceID _jaxb;
    
    @Override
    protected com.qualara.repository.schema.jaxb.ResourceID getJaxb() {
    	return _jaxb;
    }
    
    @Override
    public int hashCode() {
    	return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
    	// Accepts any ResourceID, including subclasses, and then compares the wrapped JAXB objects
    	// rather than the wrappers.
    	if ( (o == null) || (!(o instanceof ResourceID)) )
    		return false;
    	
    	return _jaxb.equals( ((ResourceID)o)._jaxb );
    }
    
    public ResourceID() {
        // Starts from a fresh JAXB object, so the wrapper shares no state unless the protected
        // constructor is given an existing one.
        this(new com.qualara.repository.schema.jaxb.ResourceID());
    }
    
    protected ResourceID(com.qualara.repository.schema.jaxb.ResourceID jaxb) {
    	// The null check below runs only after super(jaxb) has returned.
    	super(jaxb);
    	_jaxb = jaxb;
    	if (_jaxb == null)
    		throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ResourceID.class.getName());
    }
    

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is schema valid according to
     * the embedded schema, false otherwise.
     */
    @Override
    public boolean isValid()
    {
        try {
            // A ValidationException becomes false; any other exception from validate still
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    @Override
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 
    
    /**
     * Method unmarshalResourceID.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.ResourceID
     */
    public static com.qualara.repository.schema.MetadataBase unmarshalResourceID(
            final java.io.Reader reader)
      throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
      {
        // The result is typed as MetadataBase, so callers needing a ResourceID must cast it again.
        return (com.qualara.repository.schema.MetadataBase) Unmarshaller.unmarshal(ResourceID.class, reader);
      } //-- com.qualara.repository.schema.MetadataBase unmarshalResourceID(java.io.Reader) 
    


    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Builds a new Validator on each call, so nothing is cached between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
