/*
 * Adds Castor XML binding to the inherited AutoFilter content, which this subclass uses unchanged.
 * An instance is written out with marshal, read back with the static unmarshal, and checked with
 * validate or isValid.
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

public class CT_WorksheetAutoFilter extends CT_AutoFilter implements Serializable
{
    
    public CT_WorksheetAutoFilter() {
        super();
    }
    
    /**
     * Reports false only for a ValidationException from validate; other exceptions pass through.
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
     * Writes this object as XML to the writer, and Castor may validate before writing, which
     * explains the ValidationException.
     */
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }
    
    public void marshal(final ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }
    
    /**
     * Castor builds a CT_WorksheetAutoFilter from the reader, but the declared return type is the
     * base class, so callers must cast to use members of this subclass.
     */
    public static CT_AutoFilter unmarshal(final Reader reader) throws MarshalException, ValidationException {
        return (CT_AutoFilter)Unmarshaller.unmarshal(CT_WorksheetAutoFilter.class, reader);
    }
    
    /**
     * Uses a fresh Castor Validator each call and throws on the first rule this object breaks.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
