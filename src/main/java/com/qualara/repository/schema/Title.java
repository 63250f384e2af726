/*
 * Exposes a JAXB-generated Title as MutableMetadata. Its string value is stored in the wrapped
 * object and is not copied into this class. hashCode and equals come from that object, and the XML
 * methods give the shell to Castor's Marshaller, Unmarshaller and Validator.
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

public class Title extends MutableMetadata implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * This field holds the same object handed to the superclass, under its concrete type.
	 */
	final private com.qualara.repository.schema.jaxb.Title _jaxb;

    @Override
	protected com.qualara.repository.schema.jaxb.Title getJaxb() {
        return _jaxb;
    }

    @Override
	public int hashCode() {
    	return _jaxb.hashCode();
    }
    
    @Override
	public boolean equals(Object o) {
    	// Comparison is on the wrapped objects, so two shells around equal JAXB titles are equal.
    	if (o != null && o instanceof Title)
    		return _jaxb.equals(((Title)o)._jaxb);
    	else
    		return false;
    }
    
    public Title() {
        this( new com.qualara.repository.schema.jaxb.Title() );
    }

    protected Title(com.qualara.repository.schema.jaxb.Title jaxb) {
        super(jaxb);
        _jaxb = jaxb;	
    	// The superclass constructor has already run with the argument when this null check
    	// throws.
    	if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ Title.class.getName());
    }

    /**
     * This reads straight from the wrapped object, so a change made through the JAXB object shows
     * up here.
     */
    public String getValue() {
        return _jaxb.getValue();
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
     * This writes through to the wrapped object and stores no copy of the value.
     */
    public void setValue(String value) {
        _jaxb.setValue(value);
    }

    /**
     * The object is created as a Title but returned under the wider MetadataBase type.
     */
    public static MetadataBase unmarshalTitle(Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase)Unmarshaller.unmarshal(Title.class, reader);
    }

    @Override
	public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
