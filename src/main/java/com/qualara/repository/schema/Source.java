/*
 * Wraps a JAXB-generated Source object as an IdentificationSpecifier and keeps a typed reference
 * to it beside the one handed to the superclass. Equality and hash codes come from the wrapped
 * object, so two shells are equal exactly when their wrapped objects are. The XML methods hand the
 * shell itself to Castor's Marshaller, Unmarshaller and Validator.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class Source extends IdentificationSpecifier implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is never null once construction completes, and it is the same object the superclass
     * received.
     */
    final private com.qualara.repository.schema.jaxb.Source _jaxb;

    @Override
	protected com.qualara.repository.schema.jaxb.Source getJaxb() {
        return _jaxb;
    }

    @Override
	public int hashCode() {
    	return _jaxb.hashCode();
    }
    
    @Override
	public boolean equals(Object o) {
    	// The instanceof test lets a subclass instance compare on its wrapped object as well.
    	if (o != null && o instanceof Source)
    		return _jaxb.equals(((Source)o)._jaxb);
    	else
    		return false;
    }
    
    /**
     * This starts from a fresh JAXB object, so every Source has something to delegate to.
     */
    public Source() {
        this( new com.qualara.repository.schema.jaxb.Source() );
    }

    protected Source(com.qualara.repository.schema.jaxb.Source jaxb) {
        super(jaxb);
        _jaxb = jaxb;	
    	// The check runs after super(jaxb), so the superclass constructor has already received the
    	// null before this throws.
    	if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ Source.class.getName());
    }

	@Override
	public boolean isValid() {
		try {
			validate();
		}
		catch(ValidationException ex) {
			return false;
		}
		return true;
	}
	
    @Override
	public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
	public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The result is typed as the superclass, so callers that need a Source must cast it.
     */
    public static IdentificationSpecifier unmarshalSource(Reader reader) throws MarshalException, ValidationException {
        return (IdentificationSpecifier)Unmarshaller.unmarshal(Source.class, reader);
    }

    @Override
	public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
