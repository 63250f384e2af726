/*
 * Binds a deprecated export-policy subtype to XML through Castor: validate checks the object
 * against its schema, isValid reports that check as a boolean, the two marshal methods write the
 * object as XML text or SAX events, and the static unmarshal method builds a new instance from a
 * Reader.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class ResourcePromotionExportPolicy.
 * 
 */
@Deprecated
public class ResourcePromotionExportPolicy extends com.qualara.repository.schema.ExportPolicy implements Serializable {
    
	/**
	 * Any ValidationException thrown by validate becomes false; other runtime exceptions still
	 * propagate to the caller.
	 */
	public boolean isValid()
	{
		try {
			validate();
			return true;
		}
		catch( ValidationException vex )
		{
			return false;
		}
	}
	
	
	/**
	 * Marshal the object and send the resulting XML to the specified Writer.
	 */
	public void marshal(Writer writer)
	throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, writer);
	}
	
	
	/**
	 * Marshal the object and send the resulting SAX events to the specified ContentHandler.
	 */
	public void marshal(ContentHandler contentHandler)
	throws IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, contentHandler);
	}
	
	public static TransferPolicy unmarshalResourcePromotionExportPolicy(
            Reader reader)
    throws MarshalException, ValidationException {
        // The result is typed only as TransferPolicy, so callers needing this class must cast it
        // again.
        return (TransferPolicy) Unmarshaller.unmarshal(com.qualara.repository.schema.ResourcePromotionExportPolicy.class, reader);
    }
    
    public void validate()
    throws ValidationException {
        // A new Validator is built on every call, so validations share no state.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
