/*
 * Wraps a JAXB-generated Term in a standalone class with no superclass of its own. hashCode and
 * equals delegate to the wrapped object, and convertList turns a list of JAXB terms into a list of
 * wrappers. The XML methods pass the wrapper to Castor for marshalling, unmarshalling and
 * validation.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class Term implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * This is the only state the class has, so every behaviour depends on it being non-null.
	 */
	final private com.qualara.repository.schema.jaxb.Term _jaxb;

    protected com.qualara.repository.schema.jaxb.Term getJaxb() {
        return _jaxb;
    }

	@Override
	public int hashCode() {
    	return _jaxb.hashCode();
    }
    
	@Override
	public boolean equals(Object o) {
    	if (o != null && o instanceof Term)
    		return _jaxb.equals(((Term)o)._jaxb);
    	else
    		return false;
    }
    
    /**
     * Builds a new list sized to the input and adds one converted element per JAXB entry in
     * iteration order. A two-element input yields a two-element result, and an empty input yields
     * an empty list. A null list fails on size() with a NullPointerException.
     */
    protected static List<Term> convertList(List<com.qualara.repository.schema.jaxb.Term> jaxbList) {
    	List<Term> shellList = new java.util.ArrayList<Term>(jaxbList.size());
        for (Iterator<com.qualara.repository.schema.jaxb.Term> iter = jaxbList.iterator(); iter.hasNext(); ) {
   			com.qualara.repository.schema.jaxb.Term jaxEntry = iter.next();
   			// Each element goes through Convert.convert, so the result holds whatever objects that
   			// method returns.
   			shellList.add(Convert.convert(jaxEntry));
   		}
    	return shellList;
    }
    
    public Term() {
        this( new com.qualara.repository.schema.jaxb.Term() );
    }

    protected Term(com.qualara.repository.schema.jaxb.Term jaxb) {
        // With no superclass constructor to call, the field is assigned and checked before
        // anything else can use it.
        _jaxb = jaxb;	
    	if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ Term.class.getName());
    }

    /**
     * Only a ValidationException is turned into false, and any other exception passes through.
     */
    public boolean isValid() {
		try {
			validate();
		}
		catch(ValidationException ex) {
			return false;
		}
		return true;
	}
	
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static Term unmarshalTerm(Reader reader) throws MarshalException, ValidationException {
        return (Term)Unmarshaller.unmarshal(Term.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
