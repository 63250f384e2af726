/*
 * Wraps a JAXB-generated Topic as a ControlledResource, adding a hasChildren flag that lives in
 * the wrapped object. deleteHasChildren stores null there, and setHasChildren stores a boolean.
 * Equality and hashing delegate to the wrapped object, and the XML methods pass this shell to
 * Castor.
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

public class Topic extends ControlledResource implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * This is the same object given to the superclass, kept here so the hasChildren accessors can
	 * reach it by type.
	 */
	final private com.qualara.repository.schema.jaxb.Topic _jaxb;

    @Override
	protected com.qualara.repository.schema.jaxb.Topic getJaxb() {
        return _jaxb;
    }

    @Override
	public int hashCode() {
    	return _jaxb.hashCode();
    }
    
    @Override
	public boolean equals(Object o) {
    	if (o != null && o instanceof Topic)
    		return _jaxb.equals(((Topic)o)._jaxb);
    	else
    		return false;
    }
    
    public Topic() {
        this( new com.qualara.repository.schema.jaxb.Topic() );
    }

    protected Topic(com.qualara.repository.schema.jaxb.Topic jaxb) {
        super(jaxb);
        _jaxb = jaxb;	
    	// This throws only after super(jaxb) has run with the null argument.
    	if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ Topic.class.getName());
    }

    public void deleteHasChildren() {
        // Passing null here means the wrapped setter takes a reference type, which lets the flag
        // be unset rather than false.
        _jaxb.setHasChildren(null);
    }

    /**
     * This returns the same wrapped call as isHasChildren, so both accessors always agree.
     */
    public boolean getHasChildren() {
        // Should we throw an excption if the hasChildren property is not set?
        return _jaxb.isHasChildren();
    }

    /**
     * This returns true unconditionally and does not consult the wrapped object.
     */
    public boolean hasHasChildren() {
        return true;
    }

    public boolean isHasChildren() {
        // Should we throw an excption if the hasChildren property is not set?
        return _jaxb.isHasChildren();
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
     * The boolean is autoboxed on its way into the wrapped setter.
     */
    public void setHasChildren(boolean hasChildren) {
        _jaxb.setHasChildren(hasChildren);
    }

    /**
     * Castor instantiates Topic, and the result is widened to Resource.
     */
    public static Resource unmarshalTopic(Reader reader) throws MarshalException, ValidationException {
        return (Resource)Unmarshaller.unmarshal(Topic.class, reader);
    }

    @Override
	public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
