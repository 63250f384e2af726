/*
 * Adds Castor XML binding to inherited conditional-formatting content, which this subclass uses
 * unchanged. These instances are the entries a worksheet keeps in its conditional formatting list,
 * and each can be written, read and validated separately.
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

public class CT_WorksheetConditionalFormatting extends CT_ConditionalFormatting implements Serializable
{
    
    public CT_WorksheetConditionalFormatting() {
        super();
    }
    
    /**
     * Turns a ValidationException from validate into false; no other exception is caught.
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
     * Castor builds a CT_WorksheetConditionalFormatting, but it is returned as
     * CT_ConditionalFormatting, so a cast is needed before adding it to a worksheet's list.
     */
    public static CT_ConditionalFormatting unmarshal(final Reader reader) throws MarshalException, ValidationException {
        return (CT_ConditionalFormatting)Unmarshaller.unmarshal(CT_WorksheetConditionalFormatting.class, reader);
    }
    
    /**
     * A new Castor Validator is used for each call and throws on the first failed rule.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
