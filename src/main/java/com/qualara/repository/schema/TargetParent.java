/*
 * Presents a JAXB-generated TargetParent as an IdentificationSpecifier. The same wrapped object
 * goes to the superclass and is kept here under its own type. hashCode and equals delegate to that
 * object, and isValid, marshal and the static unmarshaller all route through Castor using this
 * shell class.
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

public class TargetParent extends IdentificationSpecifier implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * This is the typed view of the object passed to the superclass, and getJaxb returns it
	 * without a cast.
	 */
	final private com.qualara.repository.schema.jaxb.TargetParent _jaxb;

    @Override
	protected com.qualara.repository.schema.jaxb.TargetParent getJaxb() {
        return _jaxb;
    }

    @Override
	public int hashCode() {
    	return _jaxb.hashCode();
    }
    
    @Override
	public boolean equals(Object o) {
    	// Two shells are equal only when their wrapped JAXB objects are equal, which keeps equals
    	// consistent with hashCode.
    	if (o != null && o instanceof TargetParent)
    		return _jaxb.equals(((TargetParent)o)._jaxb);
    	else
    		return false;
    }
    
    public TargetParent() {
        // The no-argument form supplies a new, empty JAXB object instead of leaving the wrapper
        // without one.
        this( new com.qualara.repository.schema.jaxb.TargetParent() );
    }

    protected TargetParent(com.qualara.repository.schema.jaxb.TargetParent jaxb) {
        super(jaxb);
        _jaxb = jaxb;	
    	// The null test follows super(jaxb), so the superclass sees the null argument first.
    	if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ TargetParent.class.getName());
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
     * Castor instantiates TargetParent, but the return type is widened to IdentificationSpecifier.
     */
    public static IdentificationSpecifier unmarshalTargetParent(Reader reader) throws MarshalException, ValidationException {
        return (IdentificationSpecifier)Unmarshaller.unmarshal(TargetParent.class, reader);
    }

    @Override
	public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
