/*
 * Adds Castor XML binding to inherited column-group content, which this subclass uses unchanged.
 * These instances are the entries a worksheet keeps in its column list, and each can be written,
 * read and validated separately.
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

public class CT_WorksheetCols extends CT_Cols implements Serializable
{
    
    public CT_WorksheetCols() {
        super();
    }
    
    /**
     * Returns false only when validate throws ValidationException; other runtime errors still
     * propagate.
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
     * Marshals through Castor to the writer and may throw ValidationException if Castor validates
     * before writing.
     */
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }
    
    public void marshal(final ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }
    
    /**
     * Castor creates a CT_WorksheetCols, but the declared return type is CT_Cols, so callers must
     * cast before adding the result to a worksheet's column list.
     */
    public static CT_Cols unmarshal(final Reader reader) throws MarshalException, ValidationException {
        return (CT_Cols)Unmarshaller.unmarshal(CT_WorksheetCols.class, reader);
    }
    
    /**
     * A fresh Validator checks this object each time it is called.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
