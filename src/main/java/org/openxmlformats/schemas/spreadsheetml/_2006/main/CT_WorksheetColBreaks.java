/*
 * Adds Castor XML binding to inherited page-break content, which this subclass uses unchanged.
 * marshal writes an instance out, the static unmarshal reads one back, and validate or isValid
 * checks it.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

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

public class CT_WorksheetColBreaks extends CT_PageBreak implements Serializable
{
    
    public CT_WorksheetColBreaks() {
        super();
    }
    
    /**
     * Turns a ValidationException into false and lets any other exception reach the caller.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * Writes this object as XML through Castor, which may validate first and then throw
     * ValidationException.
     */
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }
    
    public void marshal(final ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }
    
    /**
     * The instance Castor creates is a CT_WorksheetColBreaks, but it is returned as CT_PageBreak,
     * so a cast is needed to reach subclass members.
     */
    public static CT_PageBreak unmarshal(final Reader reader) throws MarshalException, ValidationException {
        return (CT_PageBreak)Unmarshaller.unmarshal(CT_WorksheetColBreaks.class, reader);
    }
    
    /**
     * Creates a new Castor Validator per call and throws ValidationException when a rule fails.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
